/*
 * Wraps a SafeStorage, refused when null by Preconditions with a NullPointerException, and turns
 * the stored name set into TokenStorage values on each getStorages call.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.welrotec.android.support.storage.encrypted.utility.TokenStorage;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The token storages registered for login, kept by name in the settings list "tokenStorageList".
 */
public final class TokenStorageRegistry {

    public final SafeStorage storage;

    public TokenStorageRegistry(SafeStorage storage) {
        Preconditions.checkNotNull(storage, "storage must be not null!");
        this.storage = storage;
    }

    /**
     * Returns a new set in the stored order, so callers may change it without touching the
     * settings.
     */
    public Set<TokenStorage> getStorages() {
        // A missing list gives the empty default, so the result is then an empty set.
        Set<String> names = storage.getOrDefault("tokenStorageList", new LinkedHashSet<String>());
        Set<TokenStorage> storages = new LinkedHashSet<>();
        for (String name : names) {
            // Each name goes through TokenStorage.valueOf, and the LinkedHashSet keeps only the
            // first of any equal results.
            storages.add(TokenStorage.valueOf(name));
        }
        return storages;
    }
}
