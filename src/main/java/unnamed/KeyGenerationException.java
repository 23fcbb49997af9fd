/*
 * Checked exception whose message and cause go straight to Exception.
 */
package unnamed;

public final class KeyGenerationException extends Exception {
    public KeyGenerationException(String str, Throwable th) {
        super(str, th);
    }
}
