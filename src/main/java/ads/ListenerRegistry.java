package ads;

/**
 * Takes the listeners of a ListenerSet, one overload per listener type.
 */
interface ListenerRegistry {
    void addListener(AdListener2 adListener);

    void addListener(CustomData clickListener);

    void addListener(IAppEventListener appEventListener);

    void addListener(RewardedAdListener rewardedListener);

    void addListener(AdClickListener videoListener);

    void addListener(FullScreenListener fullScreenListener);
}
