/*
 * Tailors the form builder so the form sits in a scroll view that fills the viewport without a
 * scrollbar, its column and action area are inflated from layouts, and containers are sized to
 * fill the parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.ui.view.ObservableScrollView;

public class ObservableScrollLayout extends FormViewBuilder {
    public ObservableScrollLayout() {
        super(new ActionFactoryRegistry(ActionFactoryRegistry.DEFAULT_PRIMARY, ActionFactoryRegistry.DEFAULT_SECONDARY, ActionFactoryRegistry.DEFAULT_TERTIARY));
    }

    @Override
    public final LinearLayout createVerticalLayout(LinearLayout parent) {
        return (LinearLayout) ViewUtils.inflateChild(parent, 2131558702);
    }

    @Override
    public final LinearLayout.LayoutParams createLayoutParams() {
        // -1 is MATCH_PARENT for both width and height.
        return new LinearLayout.LayoutParams(-1, -1);
    }

    @Override
    public final ObservableScrollView createScrollView(Context context) {
        ObservableScrollView observableScrollView = new ObservableScrollView(context);
        // fillViewport stretches short content to the scroll view's full height.
        observableScrollView.setFillViewport(true);
        observableScrollView.setVerticalScrollBarEnabled(false);
        return observableScrollView;
    }

    @Override
    public final ViewGroup asContainer(LinearLayout linearLayout) {
        // Replaces any existing layout params so the container fills its parent.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        return linearLayout;
    }

    @Override
    public final void addActionButtons(LinearLayout root, ArrayList buttons) {
        // Inserts an empty full-width, wrap-content FrameLayout before the base class adds the
        // buttons, built from the inherited context field.
        FrameLayout frameLayout = new FrameLayout(this.context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        root.addView(frameLayout, layoutParams);
        super.addActionButtons(root, buttons);
    }

    @Override
    public final LinearLayout createActionsLayout(LinearLayout parent) {
        return (LinearLayout) ViewUtils.inflateChild(parent, 2131558696);
    }
}
