/*
 * Parcelable result holding product info, two strings and four arrays. writeToParcel writes each
 * one as a numbered field between a header start and finish, and ResultParcelCreator is the
 * CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends ParcelableBase {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ResultParcelCreator();
    public ProductInfo productInfo;
    public String title;
    public String subtitle;
    public ImageParcel[] images;
    public LinkParcel[] links;
    public String[] tags;
    public AttachmentParcel[] attachments;

    public ResultParcel() {}

    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed to finishHeader after the last field is
        // written.
        int headerStart = CallbackFactory.beginHeader(dest, 20293);
        // Field ids 2 to 8 tag each value in write order.
        CallbackFactory.writeParcelable(dest, 2, productInfo, flags);
        CallbackFactory.writeString(dest, 3, title);
        CallbackFactory.writeString(dest, 4, subtitle);
        CallbackFactory.writeTypedArray(dest, 5, images, flags);
        CallbackFactory.writeTypedArray(dest, 6, links, flags);
        CallbackFactory.writeStringArray(dest, 7, tags);
        CallbackFactory.writeTypedArray(dest, 8, attachments, flags);
        CallbackFactory.finishHeader(dest, headerStart);
    }

    /**
     * Ignores its int argument and builds the same empty object as the no-argument constructor.
     */
    public ResultParcel(int unused) {}
}
