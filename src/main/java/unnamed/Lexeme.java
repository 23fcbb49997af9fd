/*
 * An immutable pair of token type and matched text; NULL is one shared identifier lexeme whose
 * text is null, and it prints as IDENTIFIER[null].
 */
package unnamed;

/**
 * One token of an expression: its type and the text it matched.
 */
public final class Lexeme {
    public static final Lexeme NULL = new Lexeme(TokenType.IDENTIFIER, null);
    public final TokenType type;
    public final String text;

    public Lexeme(TokenType type, String text) {
        this.type = type;
        this.text = text;
    }

    public final String toString() {
        return type + "[" + text + "]";
    }
}
