/*
 * Implemented per indicator position; activate and deactivate switch its look.
 */
package unnamed;

/**
 * One position of the PIN indicator: lit while its digit is entered, dark otherwise.
 */
public interface PinItem {
    void activate();

    void deactivate();
}
