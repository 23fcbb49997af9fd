/*
 * Declares no methods, so any class can implement it as a tag.
 */
package unnamed;

public interface PayloadItem {
}
