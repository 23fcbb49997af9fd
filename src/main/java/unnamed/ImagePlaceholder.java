/*
 * Finds the banner image view inside the held progress panel and hands it to a ResourceImageBinder
 * with placeholder 0. No placeholder image is set, and the panel's show and hide follow each load.
 */
package unnamed;

import android.widget.ImageView;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.R;

/**
 * Binds a banner reference to the banner image inside the given panel, which shows progress while
 * the image loads.
 */
public final class ImagePlaceholder implements MarkerResolver {
    public final ProgressPanel progressPanel;

    public ImagePlaceholder(ProgressPanel progressPanel) {
        this.progressPanel = progressPanel;
    }

    @Override
    public final ResponseType<?> resolve(BindingHost host) {
        ImageView imageView = progressPanel.findViewById(R.id.bannerImage);
        return new IconBinder.ResourceImageBinder(imageView, 0, progressPanel);
    }
}
