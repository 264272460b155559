/*
 * Single-method interface that exposes an AdChoicesInfo through getVideoController.
 */
package ads;

public interface VideoAdHolder {
  public AdChoicesInfo getVideoController();
}
