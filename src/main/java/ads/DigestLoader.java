/*
 * Runnable that CryptoHelper starts on its own thread to look up MD5 and publish it in
 * CryptoHelper.md5Digest; the finally block releases the latch even on failure, so waiters stop
 * waiting at once.
 */
package ads;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class DigestLoader implements Runnable {
    private DigestLoader() {}

    /**
     * The byte argument is ignored; this constructor only calls the private one.
     */
    DigestLoader(byte unused) {
        this();
    }

    @Override
    public final void run() {
        try {
            CryptoHelper.md5Digest = MessageDigest.getInstance("MD5");
        }
        catch(NoSuchAlgorithmException e){
            // the digest stays null and callers treat it as unavailable
        }
        finally {
            CryptoHelper.digestReady.countDown();
        }
    }

}
