/*
 * Resolver for a quoted string whose name is the raw text with the placeholder kept, and whose
 * resolved value does not depend on the scope.
 */
package unnamed;

/**
 * A quoted string; the placeholder the parser put for a doubled quote reads as one quote.
 */
public final class StringLiteral implements Resolver<String> {
    public final String value;

    public StringLiteral(String value) {
        this.value = value;
    }

    @Override
    public final String getName() {
        return value;
    }

    @Override
    public final String resolve(ExpressionScope scope) {
        // Every placeholder char becomes a quote, so a value holding two placeholders resolves
        // with two quotes.
        return value.replace('\u2744', '\'');
    }

    public final String toString() {
        return "string[" + value + "]";
    }
}
