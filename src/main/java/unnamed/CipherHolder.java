/*
 * Authenticator without any user step: authenticate reports start, then succeeds at once with the
 * stored cipher, which is null until setCipher runs.
 */
package unnamed;

import javax.crypto.Cipher;

public final class CipherHolder implements CipherAuthenticator {

    public Cipher cipher;

    @Override
    public final void setCipher(Cipher cipher) {
        this.cipher = cipher;
    }

    @Override
    public final <T> void authenticate(ResultListener<T> action) {
        action.onStarted();
        action.onSuccess(((T) this.cipher));
    }
}
