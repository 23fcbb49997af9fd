/*
 * Each nextLexeme call moves the shared matcher past one match and maps the first non-null group
 * to its TokenType. The matcher must be set to TOKEN_PATTERN over the input before the first call.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits an expression into lexemes; the pattern holds one group per token type, in the order
 * of {@link TokenType}.
 */
public final class Lexer {
    public static final Pattern TOKEN_PATTERN = Pattern.compile(TokenType.buildRegex());
    public Matcher matcher;

    public final Lexeme nextLexeme() {
        // When there is no further match, or the match starts at the region end, the result is EOF
        // with null text.
        if (!matcher.find() || matcher.start() == matcher.regionEnd()) {
            return new Lexeme(TokenType.EOF, null);
        }
        TokenType[] types = TokenType.values();
        // Group 1 maps to the first TokenType, so group n gives types[n - 1].
        for (int group = 1; group <= matcher.groupCount() && group <= types.length; group++) {
            if (matcher.group(group) != null) {
                return new Lexeme(types[group - 1], matcher.group(group));
            }
        }
        return new Lexeme(TokenType.UNKNOWN, matcher.group());
    }
}
