package ads;

/**
 * The media settings of a request (field 13 of AdRequestMessage), also set on an ad manager. It
 * declares no fields of its own: what it carries is kept as unknown fields and written back.
 */
public final class MediaInfo extends Message2<MediaInfo> {
}
