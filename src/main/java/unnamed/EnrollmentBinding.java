/*
 * Holds the views of the enrollment picker layout as final fields, set only through the
 * constructor. Unlike the other bindings here it has no inflate or bind, so callers find the views
 * themselves and pass them in. getRoot returns the LinearLayout passed as rootView. Nothing checks
 * for null, so a missing view shows up only when its field is used.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.recycler.CustomRecyclerView;
import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Binding of the enrollment picker layout: the clear button, the product list with its progress,
 * refresh and empty text, and the header.
 */
public final class EnrollmentBinding {

    public final ImageView imageView;

    public final LinearLayout rootView;

    public final SwipeRefreshLayout refreshLayout;

    public final CustomRecyclerView recyclerView;

    public final ProgressPanel progressPanel;

    public final AppScreenHeader header;

    public final CustomStateTextView textView;

    public EnrollmentBinding(ImageView imageView, LinearLayout rootView, SwipeRefreshLayout refreshLayout,
            CustomRecyclerView recyclerView, ProgressPanel progressPanel, AppScreenHeader header,
            CustomStateTextView textView) {
        this.imageView = imageView;
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.progressPanel = progressPanel;
        this.header = header;
        this.textView = textView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
