package ads;

/**
 * Mediation details an AdRequestConfig carries for its ad.
 */
@KeepAnnotation
public final class MediationInfo {
}
