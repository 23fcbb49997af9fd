/*
 * Every token call goes straight to the byte store, keyed by login; besides that store the class
 * keeps only the map of stores.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Login tokens kept under the user's PIN. The token stores are held by password key; the store of
 * the user's own PIN is this one, under the null key.
 */
public final class PasswordEncryptedStorage implements EncryptedTokenStorage {
    public final ByteStore tokens;
    public final Map<String, EncryptedTokenStorage> storage = new HashMap<>();

    public PasswordEncryptedStorage(ByteStore tokens) {
        // Rejecting null here means later calls never meet a null store.
        Preconditions.checkNotNull(tokens, "tokens must be not null");
        this.tokens = tokens;
        // HashMap accepts a null key, so this store is found by looking up null.
        storage.put(null, this);
    }

    @Override
    public boolean hasToken(String login) {
        return tokens.contains(login);
    }

    @Override
    public void saveToken(String login) {
        tokens.store(login, login.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void deleteToken(String login) {
        tokens.remove(login);
    }
}
