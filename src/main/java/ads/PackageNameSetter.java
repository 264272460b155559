/*
 * Callback that copies the package name from the owner's request application info into the
 * envelope header.
 */
package ads;

final class PackageNameSetter implements Callback {
  private final AdRequestState owner;

  PackageNameSetter(AdRequestState owner) {
    this.owner = owner;
  }

  @Override
  public final void onComplete(Envelope env) {
    // The owner is read at completion time, so the current request is used.
    AdRequestState state = owner;
    env.header.packageName = state.request.applicationInfo.packageName;
  }
}
