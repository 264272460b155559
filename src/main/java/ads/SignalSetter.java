package ads;

/**
 * Copies the request's slot id into the path of the completed envelope.
 */
final class SignalSetter implements Callback {
    private final AdRequestParams adSignal;

    SignalSetter(AdRequestParams adRequestParams) {
        this.adSignal = adRequestParams;
    }

    @Override
    public final void onComplete(Envelope envelope) {
        envelope.path = this.adSignal.request.slotId;
    }
}
