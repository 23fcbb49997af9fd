/*
 * The cipher is handed over separately from the call that authenticates and reports through a
 * ResultListener.
 */
package unnamed;

import javax.crypto.Cipher;

/**
 * Authenticates the user with a fingerprint to unlock the cipher it is given.
 */
public interface CipherAuthenticator {
    void setCipher(Cipher cipher);

    <T> void authenticate(ResultListener<T> callback);
}
