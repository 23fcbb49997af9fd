package unnamed;

import android.nfc.Tag;

/**
 * Callback for a discovered NFC tag.
 */
public interface TagCallback<T> {
    /**
     * Invoked with the tag that was discovered.
     */
    void onTagDiscovered(Tag tag);
}
