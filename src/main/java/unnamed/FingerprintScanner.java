/*
 * The implementing controller needs a listener set before startListening and ignores starts while
 * listening.
 */
package unnamed;

import javax.crypto.Cipher;

/**
 * A fingerprint scanner that unlocks a cipher; one scan listens at a time.
 */
public interface FingerprintScanner {
    boolean isListening();

    void stopListening();

    void setListener(CancellableResultListener listener);

    void startListening(Cipher cipher);
}
