/*
 * Replays a reward with its saved info to the rewarded-ad listener, skipping it when that listener
 * is absent.
 */
package ads;

import android.os.RemoteException;

final class RewardEvent implements AdEvent {
  private final RewardInfo reward;

  RewardEvent(RewardInfo reward) {
    this.reward = reward;
  }

  @Override
  public final void dispatch(ListenerSet listeners) throws RemoteException {
    if (listeners.rewardedListener != null) {
      listeners.rewardedListener.onRewarded(reward);
    }
  }
}
