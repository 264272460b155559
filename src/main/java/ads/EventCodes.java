package ads;

/**
 * Event codes sent through the Clearcut-style logger.
 */
final class EventCodes {
  private EventCodes() {}

  /** Events about the banner's measured size. */
  static final class BannerEvents {
    private BannerEvents() {}

    enum Kind {
      BANNER_SIZE_VALID(1),
      BANNER_SIZE_INVALID(2);

      final int value;

      Kind(int value) {
        this.value = value;
      }
    }
  }
}
