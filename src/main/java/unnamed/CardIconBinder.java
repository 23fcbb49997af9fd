/*
 * Binds a card's icon into an image view. setValue first picks a placeholder from the card's
 * payment system. It then either shows that placeholder, or tags the view with the icon reference
 * and asks the resource loader for the image. ResourceImageCallback receives the loader's reply
 * and applies the decoded bitmap, or the placeholder, only if the view's tag still holds the same
 * reference. A reply meant for a card the view no longer shows is therefore dropped.
 */
package unnamed;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import ru.belnovia.dbo.client.android.R;

import com.welrotec.dbo.client.protocol.resource.GetResourceRequest;
import com.welrotec.dbo.client.protocol.resource.ResourceMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.card.PaymentSystemMto;

public final class CardIconBinder extends ImageValueBinder {
    public CardIconBinder(Class valueCLass, View widget, int placeholderResId) {
        super(valueCLass, widget, placeholderResId);
    }

    @Override
    public final void setValue(Object o) {
        CardMto cardMto = (CardMto) o;
        // The base binder handles the value first, including null; the icon work below runs only
        // for a non-null card.
        super.setValue(cardMto);
        if (cardMto != null) {
            final ResourceReferenceMto cardIconReference = cardMto.getCardIconReference();
            PaymentSystemMto ps = cardMto.getPaymentSystem();
            // This placeholder serves twice: it is shown at once when there is no icon reference,
            // and later as the fallback when the loaded resource cannot be decoded or the request
            // fails.
            int placeholderResId =
                    new IconMapper(IconMapper.DEFAULT).convert(ps).intValue();
            ImageView imageView = this.imageView;
            if (cardIconReference != null) {
                // The tag records which resource this view now waits for; both callback outcomes
                // compare against it before touching the view.
                imageView.setTag(R.id.image_widget_resource_id_tag, cardMto.getCardIconReference());
                ResourceReferenceMto resourceReferenceMto = cardMto.getCardIconReference();
                Messenger resourceLoader = getResourceLoader();
                GetResourceRequest getResourceRequest = new GetResourceRequest(resourceReferenceMto);
                ResourceImageCallback imageCallback = new ResourceImageCallback(resourceReferenceMto, placeholderResId);
                // The callback methods cast their first argument to ImageView, so this pairing
                // must stay with the image view.
                SendListener callback = CallbackFactory.create(imageCallback, imageView);

                CachedEntry builder = new CachedEntry();
                resourceLoader.send(getResourceRequest, callback, builder);
            } else {
                imageView.setImageResource(placeholderResId);
            }

        }
    }

    public static final class ResourceImageCallback extends AbstractWeakSendListener {
        public final ResourceReferenceMto resourceReference;
        public final int placeholderResId;

        public ResourceImageCallback(ResourceReferenceMto resourceReference, int placeholderResId) {
            this.resourceReference = resourceReference;
            this.placeholderResId = placeholderResId;
        }

        @Override
        public final void onStart(Object container) {
            ImageView imageView = (ImageView)container;
        }

        @Override
        public final void onSuccess(Object container, Object request) {
            ImageView imgView = (ImageView)container;
            byte[] content = ((ResourceMto)request).getContent();
            // Null content, or bytes BitmapFactory cannot decode, give a null bitmap, which leads
            // to the placeholder below.
            Bitmap bitmap = content != null ? BitmapFactory.decodeByteArray(content, 0, content.length) : null;
            Object resourceIdTag = imgView.getTag(R.id.image_widget_resource_id_tag);

            if (this.resourceReference.equals(resourceIdTag)) {
                if (bitmap != null) {
                    imgView.setImageBitmap(bitmap);
                } else {
                    imgView.setImageResource(this.placeholderResId);
                }
            }
        }

        @Override
        public final void onError(Object imageView, Object request, Throwable error) {
            ImageView imgView = (ImageView)imageView;
            GetResourceRequest req = (GetResourceRequest)request;
            boolean isRemoteError = error instanceof RemoteErrorException;
            Object resourceIdTag = imgView.getTag(R.id.image_widget_resource_id_tag);
            // Any error, remote or not, ends in the placeholder, again only if the view still
            // waits for this reference.
            if (this.resourceReference.equals(resourceIdTag)) {
                imgView.setImageResource(this.placeholderResId);
            }
        }
    }

}
