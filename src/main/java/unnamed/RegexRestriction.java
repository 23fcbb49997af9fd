/*
 * Accepts a value only when its String.valueOf text matches the whole regex, which must be set
 * beforehand; null is tested as "null".
 */
package unnamed;

import java.util.regex.Pattern;

public final class RegexRestriction extends ValueValidator {

    public String regex;

    public RegexRestriction(String text) {
        super(text);
    }

    @Override
    public final boolean isValid(Object obj) {
        String value = String.valueOf(obj);
        return Pattern.matches(regex, value);
    }

}
