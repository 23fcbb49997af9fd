/*
 * Reads the stored count once at construction, taking 0 when it is absent. Nothing here writes
 * value back to storage.
 */
package unnamed;

import com.google.common.base.Preconditions;

/**
 * Counter of login attempts, kept in the settings under "token".
 */
public final class SessionToken {

    public final SafeStorage storage;

    public int value;

    public SessionToken(SafeStorage storage) {
        Preconditions.checkNotNull(storage, "storage must be not null!");
        this.storage = storage;
        this.value = storage.getOrDefault("token", 0);
    }
}
