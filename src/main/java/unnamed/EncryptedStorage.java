/*
 * Every call takes the login together with the TokenStorage that selects which kind of storage it
 * acts on.
 */
package unnamed;

import com.welrotec.android.support.storage.encrypted.utility.TokenStorage;

/**
 * Login tokens kept encrypted, one per login in each kind of storage (PIN, fingerprint).
 */
public interface EncryptedStorage {

    boolean hasToken(String login, TokenStorage tokenStorage);

    void saveToken(String login, TokenStorage tokenStorage);

    void deleteToken(String login, TokenStorage tokenStorage);
}
