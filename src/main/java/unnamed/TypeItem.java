/*
 * Declares nothing; implementing it only adds this type.
 */
package unnamed;

public interface TypeItem {
}
