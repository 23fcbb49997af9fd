/*
 * Adds no members of its own; it only names the ParcelReader2 contract under another type.
 */
package unnamed;

public interface ParcelSerializer extends ParcelReader2 {
}
