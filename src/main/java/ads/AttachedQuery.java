/*
 * Declares one check reporting whether something is currently attached.
 */
package ads;

public interface AttachedQuery {
    boolean isAttached();
}
