/*
 * Holds a value of type T that callers can read and later release.
 */
package ads;

@KeepAnnotation
public interface ValueHolder<T>
{
    T getValue();
    
    void release();
}
