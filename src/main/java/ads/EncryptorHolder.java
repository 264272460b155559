package ads;

/**
 * The encryptor of unchunked signals, registered by the ad service host's module when it is
 * loaded; null without it, and CryptoHelper then refuses the unchunked mode.
 */
abstract class EncryptorHolder {
    static volatile EncryptorHolder instance;

    abstract byte[] encrypt(byte[] data, byte[] key);
}
