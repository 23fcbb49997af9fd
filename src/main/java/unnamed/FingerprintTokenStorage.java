/*
 * Adapts a RemoteStore to the token storage contract, keyed by login: presence checks, saves and
 * deletes go straight to the store, while reading goes through fetchFile with the authenticator.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.nio.charset.StandardCharsets;

/**
 * Login tokens kept under a fingerprint-bound key; reading one needs the user's fingerprint.
 */
public final class FingerprintTokenStorage implements EncryptedTokenStorage {
    public final RemoteStore store;

    public FingerprintTokenStorage(RemoteStore store) {
        Preconditions.checkNotNull(store, "store must be not null");
        this.store = store;
    }

    @Override
    public boolean hasToken(String login) {
        return store.contains(login);
    }

    @Override
    public void saveToken(String login) {
        // The stored token is the login's own UTF-8 bytes, so the value kept under each key equals
        // the key.
        store.store(login, login.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void deleteToken(String login) {
        store.remove(login);
    }

    /**
     * Reads the token of login once the authenticator has unlocked its cipher; the result reaches
     * the callback.
     */
    public void readToken(String login, CipherAuthenticator authenticator, RequestCallback4<byte[]> callback) {
        store.fetchFile(login, authenticator, callback);
    }
}
