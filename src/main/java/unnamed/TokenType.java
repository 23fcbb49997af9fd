/*
 * Token kinds for a tokenizer, each holding a pattern string. buildRegex joins the patterns of
 * every kind except EOF, in declaration order.
 */
package unnamed;

public enum TokenType {

    WHITESPACE(""),
    LEFT_PARENTHESIS(""),
    RIGHT_PARENTHESIS(""),
    COMMA(""),
    @Deprecated REFERENCE(""),
    DECIMAL(""),
    INTEGER(""),
    IDENTIFIER(""),
    STRING(""),
    DOUBLE_QUOTE_MARKER(""),
    UNKNOWN(""),
    EOF(null);

    private final String regex;

    private TokenType(String regex) {
        this.regex = regex;
    }

    public static String buildRegex() {
        final StringBuilder pattern = new StringBuilder();
        String separator = "";
        for(TokenType tokenType : values()) {
            // EOF holds a null pattern and is skipped here; otherwise StringBuilder would append
            // the text null.
            if(tokenType != EOF) {
                pattern.append(separator)
                        .append(tokenType.regex);
                separator = "";
            }
        }
        return pattern.toString();
    }
}
