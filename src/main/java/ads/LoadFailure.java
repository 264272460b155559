package ads;

/**
 * Why an adapter could not load an ad, as NativeMediationListener reports it next to the plain
 * int error code.
 */
public final class LoadFailure {
}
