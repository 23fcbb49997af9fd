/*
 * Accepts only the ASCII digits 0 to 9 by matching the single character against a precompiled
 * pattern, so other Unicode digits are rejected; toString gives "9".
 */
package unnamed;

import java.util.regex.Pattern;

public final class DigitCharMatcher implements CharPredicate {

    public static final Pattern DIGIT_PATTERN = Pattern.compile("[0-9]");

    @Override
    public final boolean matches(char ch) {
        return DIGIT_PATTERN.matcher(String.valueOf(ch)).matches();
    }

    @Override
    public final String toString() {
        return "9";
    }
}
