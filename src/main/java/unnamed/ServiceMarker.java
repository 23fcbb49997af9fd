/*
 * Annotation with no members and the default retention, so it cannot be read through reflection at
 * runtime.
 */
package unnamed;

public @interface ServiceMarker {
}
