/*
 * Subclasses FlatBufferTable without adding members, so it has only what the base class provides.
 */
package unnamed;

public final class PlaceholderTable extends FlatBufferTable {
}
