/*
 * Holds the scope in which placeholder expressions are computed, together with the pattern that
 * finds them. For "${a} and ${b}", group 1 gives a and then b. "${}" is not matched, because the
 * expression needs at least one character.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Computes the ${expression} placeholders of a text in its scope.
 */
public final class TemplateEvaluator {
    /**
     * A placeholder with the expression captured; the shortest match, so two placeholders in one
     * text stay apart.
     */
    public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{(.+?)\\}");

    public final ExpressionScope scope;

    public TemplateEvaluator(ExpressionScope scope) {
        this.scope = scope;
    }
}
