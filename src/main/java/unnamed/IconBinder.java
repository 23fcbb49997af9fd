/*
 * Finds an image view inside a binding host and binds a resource reference to it. setValue records
 * the reference in the view's tag, shows the placeholder, then requests the resource through the
 * injected messenger. ImageCallback decodes the returned bytes and sets the bitmap only if the
 * view's tag still equals its own reference. The optional progress panel is shown before the
 * request and hidden when the request finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.elvonix.messenger.weak.AbstractWeakSendListener;
import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.resource.GetResourceRequest;
import com.welrotec.dbo.client.protocol.resource.ResourceMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

/**
 * Binds a resource reference (icon, photo, banner) to the image view with the given id: the
 * placeholder shows until the image arrives, and stays when there is no reference or no image.
 */
public final class IconBinder implements MarkerResolver {
    public final int viewId;
    public final int placeholderResId;

    public IconBinder(int viewId, int placeholderResId) {
        this.viewId = viewId;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public final ResponseType<?> resolve(BindingHost host) {
        // The view is looked up in the host's view on each resolve, and the binder made here never
        // has a progress panel.
        ImageView imageView = host.getView().findViewById(viewId);
        return new ResourceImageBinder(imageView, placeholderResId, null);
    }

    /**
     * Loads the referenced image into its view; the optional panel shows progress while it loads.
     */
    public static final class ResourceImageBinder extends ViewBinder<ResourceReferenceMto> {
        /**
         * Filled by the injectInstance call in the constructor; setValue needs it whenever the
         * value is not null.
         */
        @TypedExtraAnnotation
        private Messenger messenger;

        public final int placeholderResId;
        public final ProgressPanel progressPanel;
        public ResourceReferenceMto reference;

        public ResourceImageBinder(ImageView imageView, int placeholderResId, ProgressPanel progressPanel) {
            super(ResourceReferenceMto.class, imageView);
            this.placeholderResId = placeholderResId;
            this.progressPanel = progressPanel;
            InjectionHelper.injectInstance(this, ResourceImageBinder.class, imageView);
        }

        @Override
        public ResourceReferenceMto getValue() {
            return reference;
        }

        @Override
        public void setValue(ResourceReferenceMto value) {
            reference = value;
            ImageView imageView = (ImageView) view;
            // The view remembers the reference it waits for, so a late image for an earlier value is
            // dropped.
            imageView.setTag(value);
            // A placeholder id of 0 sets no placeholder, so the view keeps whatever image it
            // showed before.
            if (placeholderResId != 0) {
                imageView.setImageResource(placeholderResId);
            }
            // With null no request is sent; the tag is null too, so a pending image for the
            // earlier reference fails the tag check and is not shown.
            if (value != null) {
                if (progressPanel != null) {
                    progressPanel.show();
                }
                // The callback is created around the image view, which onSuccess and onFinish
                // receive back.
                messenger.sendWithDefaults(new GetResourceRequest(value),
                        CallbackFactory.create(new ImageCallback(value, progressPanel), imageView));
            }
        }
    }

    public static final class ImageCallback extends AbstractWeakSendListener<ImageView, GetResourceRequest, ResourceMto> {
        public final ResourceReferenceMto reference;
        public final ProgressPanel progressPanel;

        public ImageCallback(ResourceReferenceMto reference, ProgressPanel progressPanel) {
            this.reference = reference;
            this.progressPanel = progressPanel;
        }

        @Override
        public void onSuccess(ImageView imageView, ResourceMto resource) {
            // A missing resource, missing content, or bytes BitmapFactory cannot decode all give a
            // null bitmap, which leaves the placeholder in place.
            byte[] content = resource != null ? resource.getContent() : null;
            Bitmap bitmap = content != null ? BitmapFactory.decodeByteArray(content, 0, content.length) : null;
            if (reference.equals(imageView.getTag()) && bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }

        @Override
        public void onFinish(ImageView imageView, boolean cancelled) {
            // Runs when the request finishes, cancelled or not, so the panel shown in setValue is
            // hidden at the end of each request.
            if (progressPanel != null) {
                progressPanel.hide();
            }
        }
    }
}
