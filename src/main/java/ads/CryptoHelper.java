/*
 * Builds a Base64 token from a LoadedInfo message and keeps one lazily loaded MD5 digest shared
 * across threads. When the CHUNKED_ENCRYPTION setting is off, buildToken encrypts the whole
 * encoding with EncryptorHolder's encryptor into one chunk marked algorithm 2. When it is on, it
 * splits the bytes into 255-byte chunks, turns each into a padded 256-byte block and signs the
 * whole input with MD5. The digest is created on a DigestLoader thread started once by
 * startDigestInit; digest waits for it through the digestReady latch and takes digestLock while
 * using it.
 */
package ads;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class CryptoHelper {
    /**
     * Serializes use of the one shared MessageDigest, which keeps internal state between update
     * and digest.
     */
    private static final Object digestLock;
    static MessageDigest md5Digest;
    private static boolean digestStarted;
    private static final Object initLock;
    /**
     * Released once by DigestLoader, whether or not MD5 was found.
     */
    static CountDownLatch digestReady;

    static {
        digestLock = new Object();
        initLock = new Object();
        CryptoHelper.digestReady = new CountDownLatch(1);
    }

    static String buildToken(LoadedInfo info, String keyId)
            throws UnsupportedEncodingException, GeneralSecurityException {
        byte[] rawInput = ProtoMessage.toByteArray(info);
        byte[] encrypted = null;
        // The setting off selects the single-encryptor path; a missing encryptor throws instead.
        if(!MobileAds.getAdOverlayProvider().getValue(AppSettings2.CHUNKED_ENCRYPTION).booleanValue()) {
            if(EncryptorHolder.instance == null) {
                throw new GeneralSecurityException();
            }

            // A null keyId becomes an empty key.
            byte[] key = keyId != null ? keyId.getBytes(): new byte[0];
            encrypted = EncryptorHolder.instance.encrypt(rawInput, key);
            CipherMessage cipher = new CipherMessage();
            cipher.chunks = new byte[][] {encrypted};
            cipher.algorithm = Integer.valueOf(2);
            encrypted = ProtoMessage.toByteArray(cipher);
        } else {
            Vector<byte[]> chunks = CryptoHelper.splitChunks(rawInput);
            // splitChunks returns null for empty input, so an empty encoding yields one
            // default-options block with the digest prefix, not wrapped in a CipherMessage.
            if(chunks == null || chunks.size() == 0) {
                encrypted = CryptoHelper.padAndEncrypt(ProtoMessage.toByteArray(CryptoHelper.defaultOptions()), keyId, true);
            } else {
                CipherMessage cipher = new CipherMessage();
                cipher.chunks = new byte[chunks.size()][];
                int i = 0;
                for (byte[] chunk: chunks) {
                    // Without the digest prefix, each chunk of at most 255 bytes plus its length
                    // byte fills exactly one 256-byte block.
                    encrypted = CryptoHelper.padAndEncrypt(chunk, keyId, false);
                    cipher.chunks[i] = encrypted;
                    ++i;
                }

                // The signature covers the whole unsplit encoding and throws
                // NoSuchAlgorithmException if the digest is not ready within two seconds.
                cipher.signature = CryptoHelper.digest(rawInput);
                encrypted = ProtoMessage.toByteArray(cipher);
            }
        }

        return Base64Util.encode(encrypted, true);
    }

    static void startDigestInit() {
        synchronized (initLock) {
            // Checking and setting the flag under initLock means at most one loader thread is ever
            // started.
            if(!CryptoHelper.digestStarted) {
                CryptoHelper.digestStarted = true;
                new Thread(new DigestLoader(((byte)0))).start();
            }
        }
    }

    public static byte[] digest(byte[] data)throws NoSuchAlgorithmException{
        synchronized (digestLock) {
            MessageDigest mdDigest=awaitDigest();
            if(mdDigest==null){
                throw new NoSuchAlgorithmException("Cannot compute hash");
            }
            mdDigest.reset();
            mdDigest.update(data);
            return md5Digest.digest();
        }
    }

    private static byte[] padAndEncrypt(byte[] data, String keyId, boolean withDigest) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] padded_;
        ByteBuffer buf;
        byte[] randomBytes;
        // Both limits lead to 256 bytes: 16 MD5 bytes + 1 length byte + 239 with the digest, 1 +
        // 255 without.
        int dataLimit = withDigest ? 239 : 255;
        if(data.length > dataLimit) {
            // Oversized data is replaced whole by the default-options encoding, not cut short.
            data = ProtoMessage.toByteArray(CryptoHelper.defaultOptions());
        }

        // length byte, data, then random filler up to the fixed block size
        if(data.length < dataLimit) {
            randomBytes = new byte[dataLimit - data.length];
            new SecureRandom().nextBytes(randomBytes);
            // For example 100 bytes without the digest give a length byte of 100, the 100 data
            // bytes and 155 random bytes, 256 in all.
            buf = ByteBuffer.allocate(dataLimit + 1).put(((byte) data.length)).put(data).put(randomBytes);
        } else {
            buf = ByteBuffer.allocate(dataLimit + 1).put(((byte) data.length)).put(data);
        }

        padded_ = buf.array();
        if(withDigest) {
            randomBytes= digest(padded_);
            // Puts the 16-byte MD5 of the 240-byte block in front of it, giving 256 bytes.
            padded_= ByteBuffer.allocate(256).put(randomBytes).put(padded_).array();
        }

        // randomBytes is reused as the 256-byte output buffer for the transforms.
        randomBytes = new byte[256];
        // The transforms run in array order, each given padded_ as input and the same output
        // buffer.
        BlockTransform[] transforms=new CipherState().transforms;
        for (BlockTransform transform: transforms) {
            transform.transform(padded_, randomBytes);
        }

        if(keyId != null && keyId.length() > 0) {
            // The key is cut to 32 characters before UTF-8 encoding, so non-ASCII keys can yield
            // more than 32 bytes.
            byte[] arr = (keyId.length() > 32 ? keyId.substring(0, 32) : keyId).getBytes("UTF-8");
            new KeyedScrambler(arr).scramble(randomBytes);
        }

        return randomBytes;
    }

    private static LoadedInfo defaultOptions() {
        LoadedInfo options = new LoadedInfo();
        options.code = 4096;
        return options;
    }

    private static MessageDigest awaitDigest() {
        CryptoHelper.startDigestInit();
        boolean ready = false;
        try  {
            // Waits at most two seconds; an interrupt counts as not ready, and null leads digest
            // to throw.
            ready = CryptoHelper.digestReady.await(2, TimeUnit.SECONDS);
        }
        catch(InterruptedException ignored) {
        }

        if(!ready) {
            return null;
        }

        if(CryptoHelper.md5Digest == null) {
            return null;
        }

        return CryptoHelper.md5Digest;
    }


    private static Vector<byte[]> splitChunks(byte[] data) {
        if(data != null && data.length > 0) {
            // Rounds up: 600 bytes give 3 chunks covering 0-255, 255-510 and 510-600.
            int chunkCount = (data.length + 255 - 1) / 255;
            Vector<byte[]> result = new Vector<>();
            try {
                int i = 0;
                while (i < chunkCount) {
                    int chunkSize;
                    int begin = i * 255;
                    if (data.length - begin > 255) {
                        // chunkSize holds the exclusive end index passed to copyOfRange.
                        chunkSize = begin + 255;
                    } else {
                        chunkSize = data.length;
                    }
                    byte[] copy = Arrays.copyOfRange(data, begin, chunkSize);
                    result.add(copy);
                    ++i;
                }

            } catch (IndexOutOfBoundsException e) {
                return null;
            }
            return result;
        }
        return null;
    }

}
