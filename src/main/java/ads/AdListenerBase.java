/*
 * Base listener whose one event callback does nothing until a subclass overrides it.
 */
package ads;

public class AdListenerBase {
  public void onAdEvent() {}
}
