/*
 * Each implementation sets its own pattern; callers must check for a null pair before reading
 * first or second.
 */
package unnamed;

import android.net.Uri;

import androidx.core.util.Pair;

import java.util.Map;

/**
 * Matches a uri against a pattern; a match gives the path parameters (first) and the query
 * parameters (second), no match gives null.
 */
public interface UriMatcher {
    Pair<Map<String, String>, Map<String, String>> match(Uri uri);
}
