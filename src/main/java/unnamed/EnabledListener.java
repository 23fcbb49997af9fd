/*
 * Only NFC state reaches these callbacks; no card data passes through them.
 */
package unnamed;

/**
 * Told when the NFC adapter is switched off while a card is being read, and whether NFC is on
 * when reading starts.
 */
public interface EnabledListener {

    void onNfcDisconnected();

    void onNfcAvailabilityChanged(boolean enabled);
}
