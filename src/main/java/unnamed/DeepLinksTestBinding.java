/*
 * Inflates the deep links test layout and wraps its ScrollView root and the LinearLayout with id
 * container. inflate always inflates without attaching and adds the view itself when
 * attachToParent is true, so the parent's layout params still apply. The layout root must be a
 * ScrollView, or the cast throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import ru.belnovia.dbo.client.android.R;

/**
 * Binding of the deep links test screen: a scrolling list of link rows in container.
 */
public final class DeepLinksTestBinding {

    public final ScrollView root;

    public final LinearLayout container;

    public DeepLinksTestBinding(ScrollView root, LinearLayout container) {
        this.root = root;
        this.container = container;
    }

    public static DeepLinksTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.deep_links_test_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        ScrollView root = (ScrollView) view;
        return new DeepLinksTestBinding(root, (LinearLayout) root.findViewById(R.id.container));
    }

    public ScrollView getRoot() {
        return root;
    }
}
