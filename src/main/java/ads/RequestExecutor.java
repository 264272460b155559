/*
 * A single-method contract that executes an HttpRequest and returns its NetworkResponse or fails
 * with AdLoadException.
 */
package ads;

public abstract interface RequestExecutor
{
  public abstract NetworkResponse executeRequest(HttpRequest<?> request)
    throws AdLoadException;
}
