/*
 * Tests a tag name; true means the paired processor should handle it.
 */
package unnamed;

/**
 * Decides whether an HTML tag is one that a TagProcessor handles.
 */
public interface TagMatcher {

    boolean matches(String tag);
}
