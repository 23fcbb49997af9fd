/*
 * Matches a Uri against a template that is parsed once in the constructor. match compares host and
 * scheme without regard to case, then path segments one by one: a segment written as ${name}
 * captures the actual segment, and any other segment must be equal. It also requires each query
 * parameter name in the template to be present. The result pairs the captured path values with all
 * of the uri's query values, or is null at the first mismatch.
 */
package unnamed;

import android.net.Uri;

import androidx.core.util.Pair;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A {@link UriMatcher} implementation which matches uri templates whose path segments may be
 * {@code ${name}} placeholders.
 */
public final class UriTemplateMatcher implements UriMatcher {
    public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("^\\$\\{(.+)\\}$");
    public final Uri template;

    /**
     * Create a new instance
     * @param uriTemplate the template this matcher will match against
     */
    public UriTemplateMatcher(String uriTemplate) {
        template = Uri.parse(uriTemplate);
    }

    @Override
    public final Pair<Map<String, String>, Map<String, String>> match(Uri uri) {
        String host = uri.getHost();
        String templateHost = template.getHost();
        // Two null hosts match, but a null on only one side does not.
        if (!(host != null ? host.equalsIgnoreCase(templateHost) : templateHost == null)) {
            return null;
        }

        String scheme = uri.getScheme();
        String templateScheme = template.getScheme();
        if (!(scheme != null ? scheme.equalsIgnoreCase(templateScheme) : templateScheme == null)) {
            return null;
        }

        List<String> pathSegments = uri.getPathSegments();
        List<String> templatePathSegments = template.getPathSegments();
        // Segment counts must be equal, so a placeholder never spans or skips a segment; 'a/b/c'
        // does not match '${x}/c'.
        if (pathSegments.size() != templatePathSegments.size()) {
            return null;
        }

        Map<String, String> pathValuesMap = new HashMap<>();
        for (int i = 0; i < pathSegments.size(); i++) {
            String pathSegment = pathSegments.get(i);
            String templatePathSegment = templatePathSegments.get(i);
            String placeholder = getPlaceholderName(templatePathSegment);
            if (placeholder != null) {
                // If a placeholder name appears twice, the later segment's value is kept.
                pathValuesMap.put(placeholder, pathSegment);
            } else if (!pathSegment.equals(templatePathSegment)) {
                return null;
            }
        }

        // Only the template's query names are checked; its query values are ignored, and extra
        // parameters in the uri are allowed.
        for (String templateQueryName : template.getQueryParameterNames()) {
            if (!uri.getQueryParameterNames().contains(templateQueryName)) {
                return null;
            }
        }

        Map<String, String> queryValuesMap = new LinkedHashMap<>();
        for (String queryName : uri.getQueryParameterNames()) {
            // For a repeated name getQueryParameter returns the first value, and LinkedHashMap
            // keeps the uri's name order.
            queryValuesMap.put(queryName, uri.getQueryParameter(queryName));
        }

        return new Pair<Map<String, String>, Map<String, String>>(pathValuesMap, queryValuesMap);
    }

    private String getPlaceholderName(String placeholder) {
        Matcher matcher = PLACEHOLDER_PATTERN.matcher(placeholder);
        // The whole segment must be ${...} with at least one character inside, so '${id}' gives
        // 'id' while '${}' or 'x${id}' gives null.
        return matcher.matches() ? matcher.group(1) : null;
    }

}
