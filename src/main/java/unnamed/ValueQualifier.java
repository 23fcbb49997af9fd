/*
 * Annotation with no members and default retention, so it is not readable through reflection at
 * runtime.
 */
package unnamed;

public @interface ValueQualifier {
}
