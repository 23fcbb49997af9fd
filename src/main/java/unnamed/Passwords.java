/*
 * One static helper; the private constructor stops instances.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Password text as the bytes key storages take.
 */
public final class Passwords {
    private Passwords() {
    }

    /**
     * UTF-8 bytes of the password; null stays null.
     */
    public static byte[] toBytes(String password) {
        // UTF-8 is fixed, so the same password always gives the same bytes.
        return password == null ? null : password.getBytes(StandardCharsets.UTF_8);
    }
}
