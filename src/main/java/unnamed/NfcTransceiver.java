package unnamed;

import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;

import java.io.IOException;

/**
 * Обмен APDU-командами с NFC-меткой через IsoDep.
 */
public final class NfcTransceiver implements ByteTransformer {

    public static final Logger2 LOG = LoggerFactory.getLogger(NfcTransceiver.class);

    public IsoDep tag;

    /**
     * Starts empty, so a failed first exchange returns an empty array.
     */
    public byte[] response = new byte[0];

    @Override
    public final byte[] transform(byte[] apdu) {
        Logger2 recentLog = LOG;
        // On a lost tag or other I/O error an empty array is returned, not null.
        response = new byte[0];
        try {
            response = tag.transceive(apdu);
        } catch (TagLostException tle) {
            recentLog.warn("Tag lost", tle);
        } catch (IOException e) {
            recentLog.error("Can not transceive command!", e);
        }
        return response;
    }

    @Override
    public final byte[] toBytes() {
        return response;
    }
}
