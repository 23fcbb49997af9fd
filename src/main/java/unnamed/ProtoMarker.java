/*
 * An annotation with no members; with no retention given, reflection cannot see it at run time.
 */
package unnamed;

public @interface ProtoMarker {
}
