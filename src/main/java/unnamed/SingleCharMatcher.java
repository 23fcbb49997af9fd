/*
 * CharPredicate accepting exactly one character by equality; toString shows that character as a
 * one-character string.
 */
package unnamed;

public final class SingleCharMatcher implements CharPredicate {
    public final char character;

    public SingleCharMatcher(char c) {
        this.character = c;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.character);
    }

    @Override // unnamed.CharPredicate
    public final boolean matches(char c) {
        return this.character == c;
    }
}
