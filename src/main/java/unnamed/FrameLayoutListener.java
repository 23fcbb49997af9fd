package unnamed;

import androidx.appcompat.widget.ContentFrameLayout;

/**
 * Only stores the host; declares no callback methods itself.
 */
public final class FrameLayoutListener implements ContentFrameLayout.OnAttachListener {
    public final ContentHost host;

    public FrameLayoutListener(ContentHost contentHost) {
        this.host = contentHost;
    }
}
