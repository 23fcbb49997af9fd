/*
 * Expression function that takes exactly two arguments, a regular expression and an input, and
 * returns TRUE only when the whole input matches. The pattern goes through String.valueOf, so a
 * null pattern becomes the text null, while a null input gives FALSE. A malformed pattern is
 * reported as ExpressionException.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Функция проверки строки на соответствие регулярному выражению.
 */
public final class RegexMatchFunction implements ListConverter2, Serializable {


    @Override
    public final Object apply(List argumentList) {
        Preconditions.checkNotNull(argumentList, "Function '%s' expects non null argument list.", RegexMatchFunction.class.getSimpleName());
        Preconditions.checkArgument(argumentList.size() == 2, "Function '%s' expects two arguments. Got: %d.", RegexMatchFunction.class.getSimpleName(), argumentList.size());

        try {
            Object first = argumentList.get(0);
            String regex = String.valueOf(first);

            Object second = argumentList.get(1);
            if (second == null) {
                return Boolean.FALSE;
            }
            // Pattern.matches needs the entire input to match: [a+, aaa] gives TRUE, while [a, ab]
            // gives FALSE.
            return Boolean.valueOf(Pattern.matches(regex, String.valueOf(argumentList.get(1))));
        } catch (PatternSyntaxException e) {
            throw new ExpressionException(String.format("Invalid regex '%s'.", argumentList));
        }
    }


}
