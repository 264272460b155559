package ads;

/**
 * Public listener for the paid events of an ad view.
 */
public interface OnPaidEventListener {
}
