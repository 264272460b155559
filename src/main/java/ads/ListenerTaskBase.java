/*
 * Loader base for tasks whose cancelLoad does nothing.
 */
package ads;

abstract class ListenerTaskBase extends AdLoaderBase {

  private ListenerTaskBase() {}

  ListenerTaskBase(byte unused) {
    this();
  }

  @Override
  public final void cancelLoad() {}
}
