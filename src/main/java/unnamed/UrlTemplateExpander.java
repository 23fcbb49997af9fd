/*
 * Expands placeholder expressions inside a URL's path segments, query names and values, and
 * fragment. The constructor registers uppercase, lowercase and login functions, with login bound
 * to the user session at construction time. Each expand call wraps the shared evaluator in a fresh
 * ChangeTrackingEvaluator and rebuilds the URL from the evaluated parts. It returns the rebuilt
 * string only when some part actually changed.
 */
package unnamed;

import android.net.Uri;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.regex.Matcher;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.UserSession;

public final class UrlTemplateExpander implements UrlExpander {

    /**
     * Wraps a TemplateEvaluator and records whether any value it evaluated came back different
     * from its input.
     */
    public static final class ChangeTrackingEvaluator {

        public final TemplateEvaluator evaluator;
        public boolean changed = false;

        public ChangeTrackingEvaluator(final TemplateEvaluator evaluator) {
            Preconditions.checkNotNull(evaluator, "TemplateEvaluator must be not null!");
            this.evaluator = evaluator;
        }

        public final String evaluate(final String value) {
            final TemplateEvaluator templateEvaluator = evaluator;
            boolean unchanged = false;
            final String evaluated;
            if (value == null) {
                evaluated = null;
            } else if (StringUtils.isBlank(value)) {
                evaluated = "";
            } else {
                // Replace every placeholder with the result of its expression
                final Matcher matcher = TemplateEvaluator.PLACEHOLDER_PATTERN.matcher(value);
                final StringBuilder builder = new StringBuilder();
                // start marks the end of the previous match, so literal text between placeholders
                // and after the last one is copied as is.
                int start = 0;
                while (matcher.find()) {
                    builder.append(value.substring(start, matcher.start()));
                    final String expression = matcher.group(1);
                    final Resolver parsed;
                    final String result;
                    try {
                        parsed = ExpressionParser.parse(expression);
                    } catch (ExpressionException e) {
                        throw new TemplateException(MessageFormatter2.concat("Unable to parse expression '", expression, "'"), e);
                    }
                    try {
                        // The resolved value is cast to String, and a ClassCastException from that
                        // cast is not wrapped in a TemplateException.
                        result = (String) parsed.resolve(templateEvaluator.scope);
                    } catch (ExpressionException | IllegalStateException | IllegalArgumentException e) {
                        throw new TemplateException(MessageFormatter2.concat("Unable to evaluate expression '", expression, "'. Source '", value, "'"), e);
                    }
                    builder.append(result);
                    start = matcher.end();
                }
                evaluated = builder.append(value.substring(start)).toString();
            }
            final boolean wasChanged = changed;
            if (value != null) {
                unchanged = value.equals(evaluated);
            } else if (evaluated == null) {
                unchanged = true;
            }
            // changed is sticky: once set it stays true. For example, "abc" with no placeholders
            // evaluates to "abc", which is equal, so changed keeps its earlier value.
            changed = !unchanged | wasChanged;
            return evaluated;
        }
    }

    public final TemplateEvaluator evaluator;

    public UrlTemplateExpander() {
        final EvaluatorConfig config = new EvaluatorConfig();
        final HashMap functions = new HashMap<>();
        config.functions = functions;
        functions.put("uppercase", new StringFunction(1));
        functions.put("lowercase", new LowercaseFunction());

        // The session is read once, so login resolves against the session that was current when
        // this expander was created.
        final UserSession session = AndroidApplication.getInstance().getUserSession();
        functions.put("login", new LoginFunction(session));

        evaluator = new TemplateEvaluator(config);
    }

    @Override
    public String expand(final String url) {
        final Uri uri = Uri.parse(url);

        // Scheme and authority are required because the rebuilt Uri starts from them; a relative
        // value such as "a/b" has no scheme and is rejected.
        if (uri.getScheme() == null) {
            throw new TemplateException(MessageFormatter2.concat("Malformed url found '", url, "'. Scheme has not been detected."));
        }

        if (uri.getAuthority() == null) {
            throw new TemplateException(MessageFormatter2.concat("Malformed url found '", url, "'. Domain could not been determined."));
        }

        final Uri.Builder builder = new Uri.Builder();
        builder.scheme(uri.getScheme())
                .authority(uri.getAuthority());

        final ChangeTrackingEvaluator evaluator = new ChangeTrackingEvaluator(this.evaluator);

        for (String segment : uri.getPathSegments()) {
            builder.appendPath(evaluator.evaluate(segment));
        }

        // getQueryParameterNames gives each name once, and getQueryParameter returns only the
        // first value, so the rebuilt URL keeps one value per repeated key.
        for (String key : uri.getQueryParameterNames()) {
            builder.appendQueryParameter(evaluator.evaluate(key), evaluator.evaluate(uri.getQueryParameter(key)));
        }
        final String fragment = uri.getFragment();
        // A blank fragment is left out of the rebuilt URL rather than evaluated.
        if (!StringUtils.isBlank(fragment)) {
            builder.fragment(evaluator.evaluate(fragment));
        }

        // When nothing changed, the original string is returned, keeping its exact encoding,
        // repeated query values and blank fragment.
        return evaluator.changed ? builder.build().toString() : url;
    }
}
