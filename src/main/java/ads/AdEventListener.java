package ads;

/**
 * Listener for ad open and close events.
 */
public interface AdEventListener {

	/**
	 * Called when the ad opens.
	 */
	public void onAdOpened();

	/**
	 * Called when the ad closes.
	 */
	public void onAdClosed();

}
