package ads;

/**
 * Public face of a NativeCustomTemplateAd binder; the binder stays reachable as delegate.
 */
@KeepAnnotation
public final class CustomTemplateAdWrapper implements CustomTemplateAd {
    final NativeCustomTemplateAd delegate;

    CustomTemplateAdWrapper(NativeCustomTemplateAd delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String getTemplateId() {
        return delegate.getCustomTemplateId();
    }
}
