package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * The other role of WrappedValue (play-services-location's geofence removal call), library
 * internals the app never runs; and its EMV role (devnied emvnfccard's APDU exchange that re-sends on
 * SW 6C and fetches the rest on SW 61).
 */
public final class WrappedValue implements OperationCallback, ByteTransformer {

    public Object value;

    @Override
    public void accept(Object obj, Object obj2) {
        PendingResult s = (PendingResult) obj2;
        ServiceClient client = (ServiceClient) obj;
        List list = (List) value;
        // The list must be non-null and non-empty before a request is built.
        Preconditions.checkNotNull(list, "geofence can't be null.");
        Preconditions.checkArgument(!list.isEmpty(), "Geofences must contains at least one id.");
        // The request takes an ArrayList, so any other List implementation fails this cast.
        GeofenceRemovalRequest request = new GeofenceRemovalRequest((ArrayList) list, null, "");
        // Throws NullPointerException on a null client before any request is sent.
        client.getClass();
        // Uses the newer removal call when the client reports the feature, and the legacy call
        // otherwise.
        if (client.hasFeature(ClientFeatures.geofenceRemoval)) {
            ((GeofenceService) client.getService()).removeGeofences(request, new RemovalCallback(s));
        } else {
            ((GeofenceService) client.getService()).removeGeofencesLegacy(request, new LegacyRemovalCallback(s));
        }
    }

    @Override
    public byte[] toBytes() {
        return ((ByteTransformer) value).toBytes();
    }

    @Override
    public byte[] transform(byte[] data) {
        ByteTransformer obj = (ByteTransformer) value;
        byte[] array = obj.transform(data);
        if (ResponseVerifier.isSuccessResponse(array, StatusWord.SW_6C)) {
            // resend the command with the expected length reported in SW2
            data[data.length - 1] = array[array.length - 1];
            return obj.transform(data);
        } else if (ResponseVerifier.isSuccessResponse(array, StatusWord.SW_61)) {
            // fetch the remaining response bytes announced in SW2
            CardCommand command = CardCommand.GET_RESPONSE;
            // The last byte of the response is SW2.
            byte remaining = array[array.length - 1];
            int cla = command.getCla();
            int ins = command.getIns();
            int p1 = command.getP1();
            int p2 = command.getP2();
            byte[] apdu = new byte[5];
            apdu[0] = (byte) cla;
            apdu[1] = (byte) ins;
            apdu[2] = (byte) p1;
            apdu[3] = (byte) p2;
            // apdu[4] starts at 0, so after this it holds exactly the remaining count.
            apdu[4] += (byte) remaining;
            // Only one GET RESPONSE is sent, and its result is returned as it is.
            array = obj.transform(apdu);
        }
        return array;
    }
}
