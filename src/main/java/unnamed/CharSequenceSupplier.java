/*
 * Declares one method that hands back a piece of text on demand.
 */
package unnamed;

public interface CharSequenceSupplier {

    CharSequence getText();
}
