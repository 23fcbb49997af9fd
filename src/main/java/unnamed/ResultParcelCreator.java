/*
 * Parcelable.Creator that rebuilds an H31 from a parcel of tagged fields. Wp0.q gives the end
 * position, and the loop reads one header int per field until that position. Each header's field
 * id selects the reader, and unrecognised ids go to Wp0.p. Wp0.h is then called with the end
 * position, and the collected values go to the H31 constructor.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable
.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        // Fields absent from the parcel keep these defaults: 0 for the int fields and null for all
        // others.
        int format = 0;
        int valueType = 0;
        String rawValue = null;
        String displayValue = null;
        byte[] rawBytes = null;
        Point[] cornerPoints = null;
        A31 wifi = null;
        D31 url = null;
        E31 sms = null;
        G31 geoPoint = null;
        F31 driverLicense = null;
        B31 contactInfo = null;
        x31 calendarEvent = null;
        y31 email = null;
        z31 phone = null;

        int dest = Wp0.q(in);
        while(in.dataPosition() < dest) {
            // The full header is passed to every reader, but only its low 16 bits select the case;
            // a header of 0x00080003 casts to 3 and is read as displayValue.
            int h = in.readInt();
            switch ((char)h) {
                case 1:
                    format = Wp0.m(in, h);
                    break;
                case 2:
                    rawValue = Wp0.d(in, h);
                    break;
                case 3:
                    displayValue = Wp0.d(in, h);
                    break;
                case 4:
                    rawBytes = Wp0.b(in, h);
                    break;
                case 5:
                    cornerPoints = Wp0.f(in, h, Point.CREATOR);
                    break;
                case 6:
                    valueType = Wp0.m(in, h);
                    break;
                case 7:
                    wifi = Wp0.c(in, h, A31.CREATOR);
                    break;
                case 8:
                    url = Wp0.c(in, h, D31.CREATOR);
                    break;
                case 9:
                    sms = Wp0.c(in, h, E31.CREATOR);
                    break;
                case 10:
                    geoPoint = Wp0.c(in, h, G31.CREATOR);
                    break;
                case 11:
                    driverLicense = Wp0.c(in, h, F31.CREATOR);
                    break;
                case 12:
                    contactInfo = Wp0.c(in, h, B31.CREATOR);
                    break;
                case 13:
                    calendarEvent = Wp0.c(in, h, x31.CREATOR);
                    break;
                case 14:
                    email = Wp0.c(in, h, y31.CREATOR);
                    break;
                case 15:
                    phone = Wp0.c(in, h, z31.CREATOR);
                    break;
                default:
                    // An unrecognised id is passed to Wp0.p instead of stopping the loop, so the
                    // fields after it are still read.
                    Wp0.p(in, h);
            }
        }
        Wp0.h(in, dest);
        // The argument order follows H31's constructor, not the field ids: valueType (id 6) comes
        // after cornerPoints (id 5) but before wifi (id 7).
        return new H31(format, rawValue, displayValue, rawBytes, cornerPoints, valueType, wifi, url, sms, geoPoint, driverLicense, contactInfo, calendarEvent, email, phone);
    }

    @Override
    public Object[] newArray(int size) {
        // Produces H31 arrays, matching the type that createFromParcel returns.
        return new H31[size];
    }
}
