/*
 * Does its work only in a static initializer touching PatternUtils' default pattern and parser.
 */
package unnamed;

import java.util.regex.Pattern;

public final class PatternHolder {
    static {
        Pattern pattern = PatternUtils.DEFAULT_PATTERN;
        try {
            ((PatternUtils.Parser) null).parse();
        } catch (IllegalArgumentException e) {
        }
    }
}
