/*
 * Holds ActivityContent entries so the best one can be picked and duplicates dropped. Every method
 * works on the list under lock. takeBest also takes a content's own lock when it changes that
 * content's score.
 */
package ads;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault @KeepAnnotation public final class ActivityContentQueue {
  private List<ActivityContent> queue;
  final Object lock;
  int lastFetchId;

  public ActivityContentQueue(){
    lock = new Object();
    this.queue = new LinkedList<>();
  }

  /**
   * Removes and returns the highest-scoring content. A single queued entry is
   * not removed; its score is lowered by 100 instead.
   *
   * @return the best content, or null if the queue is empty.
   */
  public final ActivityContent takeBest() {
    synchronized (this.lock) {
      if (this.queue.size() == 0) {
        AdLog.warn("Queue empty");
        return null;
      } else if (this.queue.size() < 2) {
        ActivityContent activityContent = (ActivityContent) this.queue.get(0);
        // score is written under the content's lock because updateScore writes it under the same
        // lock.
        synchronized (activityContent.lock) {
          activityContent.score -= 100;
        }
        return activityContent;
      } else {
        ActivityContent best = null;
        int bestIndex = 0;
        int iIndex = 0;
        int maxScore = Integer.MIN_VALUE;
        for (ActivityContent activityContent : this.queue) {
          int score = activityContent.score;
          // The strict comparison keeps the earliest entry on a tie; for example, scores 5, 9, 9
          // remove and return the entry at index 1.
          if (score > maxScore) {
            maxScore = score;
            bestIndex = iIndex;
            best = activityContent;
          }
          ++iIndex;
        }
        this.queue.remove(bestIndex);
        return best;
      }
    }
  }

  /**
   * Removes at most one other entry with the same signature, or with the same vertical signature
   * when content signatures are disabled or opted out, and returns true if it did. The same
   * instance is skipped by identity, and with both features off nothing is removed.
   */
  public final boolean removeDuplicate(ActivityContent activityContent) {
    synchronized (this.lock) {
      for (Iterator<ActivityContent> it = this.queue.iterator(); it.hasNext(); ) {
        ActivityContent activityContent2 = it.next();
        final SettingKey<Boolean> signatureKey = AppSettings2.contentSignatureEnabled;
        if (MobileAds.getAdOverlayProvider().get(signatureKey) && !AdGlobals.getAdState().preferences().getContentUrlOptedOut()) {
          if (activityContent == activityContent2) {
            continue;
          }
          if (activityContent2.signature.equals(activityContent.signature)) {
            it.remove();
            return true;
          }
        } else {
          final SettingKey<Boolean> key = AppSettings2.verticalSignatureEnabled;
          if (MobileAds.getAdOverlayProvider().get(key) && !AdGlobals.getAdState().preferences().getContentVerticalOptedOut()) {
            if (activityContent == activityContent2) {
              continue;
            }
            if (activityContent2.viewableSignatureVertical.equals(activityContent.viewableSignatureVertical)) {
              it.remove();
              return true;
            }
          }
        }
      }
      return false;
    }
  }

  /**
   * Matches through ActivityContent.equals, so an entry with the same signature counts even if it
   * is another instance.
   */
  public final boolean contains(ActivityContent activityContent) {
    synchronized (this.lock) {
      return this.queue.contains(activityContent);
    }
  }
}
