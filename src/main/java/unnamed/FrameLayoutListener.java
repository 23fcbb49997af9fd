package unnamed;

import androidx.appcompat.widget.ContentFrameLayout;

/**
 * Only stores the host; its attach and detach callbacks do nothing.
 */
public final class FrameLayoutListener implements ContentFrameLayout.OnAttachListener {
    public final ContentHost host;

    public FrameLayoutListener(ContentHost contentHost) {
        this.host = contentHost;
    }

    @Override
    public void onAttachedFromWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
