/*
 * A single callback with no arguments, so nothing about the number is passed.
 */
package unnamed;

/**
 * Told when a number picked from the contacts has been put into a phone field.
 */
public interface OnPhonePickedListener {

    void onPhonePicked();
}
