/*
 * Carries an integer code and a message string through a Parcel; writeToParcel writes both inside
 * a header block, and CREATOR handles reading them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodeMessageParcelable extends ParcelableBase {

    public static final Parcelable.Creator<CodeMessageParcelable> CREATOR = new CardTicketCreator();
    public final int code;
    public final String message;

    public CodeMessageParcelable(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = CallbackFactory.beginHeader(dest, 20293);
        // Field id 1 holds code as a four-byte int, and field id 2 holds message.
        CallbackFactory.writeHeader(dest, 1, 4);
        dest.writeInt(this.code);
        CallbackFactory.writeString(dest, 2, this.message);
        CallbackFactory.endHeader(dest, header);
    }

}
