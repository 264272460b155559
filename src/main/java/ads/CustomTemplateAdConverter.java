package ads;

/**
 * Turns a custom template ad binder into the public CustomTemplateAd handed to publisher listeners.
 */
final class CustomTemplateAdConverter {
    private CustomTemplateAdConverter() {
    }

    static CustomTemplateAd wrap(NativeCustomTemplateAd delegate) {
        return new CustomTemplateAdWrapper(delegate);
    }
}
