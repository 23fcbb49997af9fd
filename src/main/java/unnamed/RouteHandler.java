/*
 * matchResult is a raw Pair, so implementations cast its first and second parts themselves.
 */
package unnamed;

import androidx.core.util.Pair;

/**
 * Builds the redirect of a matched deep-link route from the route's path (first) and query
 * (second) parameters.
 */
public interface RouteHandler<T extends Redirect> {
    T handle(Pair matchResult);
}
