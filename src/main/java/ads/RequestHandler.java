/*
 * Handler exposing a code and a status, plus a check that may throw AdLoadException.
 */
package ads;

public interface RequestHandler {
    int getCode();

    int getStatus();

    void check(AdLoadException failureCode) throws AdLoadException;
}
