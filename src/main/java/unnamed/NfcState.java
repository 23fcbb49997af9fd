/*
 * Ties card reading to an activity's lifecycle. start and stop register and unregister the
 * adapter-state receiver, resume and pause track the foreground, and enableDispatch supplies the
 * tag and state listeners. Reader mode turns on only when the activity is resumed, a tag callback
 * is set and NFC is enabled. Both resume and enableDispatch try to turn it on, so either order
 * works. pause and handleOff turn reader mode off, and stop also drops both listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import ru.belnovia.dbo.client.android.nfc.state.NfcBroadcastReceiver;

/**
 * NFC state of an activity: reads cards in reader mode while the activity is in the foreground and
 * a tag callback is set, and watches the adapter being switched off.
 */
public class NfcState {

    /**
     * Only NFC-A and NFC-B tags are delivered, and the platform skips its NDEF check before
     * handing them over.
     */
    private static final int READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B
            | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;

    public final Activity activity;

    public final NfcAdapter adapter;

    public final NfcBroadcastReceiver receiver = new NfcBroadcastReceiver();

    private TagCallback tagCallback;

    private EnabledListener enabledListener;

    /**
     * Guards the receiver registration: repeated start calls register once, and stop without start
     * unregisters nothing.
     */
    private boolean started;

    /**
     * Reader mode may be turned on only while this is true.
     */
    private boolean resumed;

    public NfcState(Activity activity) {
        this.activity = activity;
        // Null on devices without NFC; every method checks for that before using the adapter.
        this.adapter = NfcAdapter.getDefaultAdapter(activity);
        // The receiver reports adapter state changes to this object through Listener.
        receiver.stateListener = new Listener(this);
    }

    public boolean isAvailable() {
        return adapter != null;
    }

    public boolean isEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    public void start() {
        if (adapter != null && !started) {
            activity.registerReceiver(receiver, new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED));
            started = true;
        }
    }

    public void stop() {
        disableReader();
        // The listeners are dropped so that a later resume does not turn reader mode on again
        // until enableDispatch is called.
        tagCallback = null;
        enabledListener = null;
        if (started) {
            activity.unregisterReceiver(receiver);
            started = false;
        }
    }

    public void resume() {
        resumed = true;
        enableReader();
    }

    public void pause() {
        resumed = false;
        disableReader();
    }

    /**
     * Starts reading: tags go to onTagDetectedListener, and onNfcStateChangeListener hears at once
     * whether NFC is on, and later when it is switched off.
     */
    public void enableDispatch(TagCallback onTagDetectedListener, EnabledListener onNfcStateChangeListener) {
        this.tagCallback = onTagDetectedListener;
        this.enabledListener = onNfcStateChangeListener;
        if (onNfcStateChangeListener != null) {
            // The listener is told the current state at once, and gets false when NFC is off or
            // absent.
            onNfcStateChangeListener.onNfcAvailabilityChanged(isEnabled());
        }
        enableReader();
    }

    /**
     * The adapter was switched off: reading ends and the listener is told.
     */
    public void handleOff() {
        disableReader();
        // Read once into a local so the null check and the call use the same listener.
        EnabledListener listener = enabledListener;
        if (listener != null) {
            listener.onNfcDisconnected();
        }
    }

    private void enableReader() {
        // The callback is captured now, so the ReaderCallback keeps calling it even if tagCallback
        // is cleared later, until reader mode is turned off.
        final TagCallback callback = tagCallback;
        if (resumed && callback != null && isEnabled()) {
            adapter.enableReaderMode(activity, new NfcAdapter.ReaderCallback() {
                @Override
                public void onTagDiscovered(Tag tag) {
                    callback.onTagDiscovered(tag);
                }
            }, READER_FLAGS, null);
        }
    }

    private void disableReader() {
        // Skipped once the activity is destroyed, and on devices without NFC.
        if (adapter != null && !activity.isDestroyed()) {
            adapter.disableReaderMode(activity);
        }
    }

    /**
     * The adapter state callback of the receiver; outer is the state it reports to.
     */
    public static final class Listener implements NfcBroadcastReceiver.StateCallback {

        public final NfcState outer;

        public Listener(NfcState outer) {
            this.outer = outer;
        }
    }
}
