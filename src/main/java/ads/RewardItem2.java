package ads;

/** An abstract interface for reward items that can be given to users */
public interface RewardItem2 {
  /**
   * A reward is described by a type name and an integer amount.
   */
  public String getType();
  public int getAmount();
}
