/*
 * Marker interface with no members, parameterised by a HolderValue subtype.
 */
package unnamed;

public interface BoundedHolder<T extends HolderValue> {}
