package ads;

/**
 * What an SDK-less request is built from: the app snapshot and the device info read for it.
 */
final class AdRequestInfo {
    AppSnapshot appSnapshot;
    DeviceInfoSnapshot deviceInfo;
}
