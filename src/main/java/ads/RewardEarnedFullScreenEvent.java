/*
 * Replays a user-earned-reward callback with its saved reward item to the full-screen listener, if
 * one is set.
 */
package ads;

import android.os.RemoteException;

final class RewardEarnedFullScreenEvent implements AdEvent {
  private final RewardItem request;

  RewardEarnedFullScreenEvent(RewardItem request) {
    this.request = request;
  }

  @Override
  public final void dispatch(ListenerSet listeners) throws RemoteException {
    if (listeners.fullScreenListener != null) {
      listeners.fullScreenListener.onUserEarnedReward(request);
    }
  }
}
