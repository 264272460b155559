package ads;

/**
 * A message nested in AdRequest (field 3). It declares no fields of its own: what it carries is kept as
 * unknown fields (Message2.mergeFrom) and written back.
 */
public final class DeviceInfo extends Message2<DeviceInfo> {
}
