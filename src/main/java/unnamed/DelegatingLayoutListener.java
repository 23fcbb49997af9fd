/*
 * Adapts a non-null View.OnLayoutChangeListener into a DelegateProvider, and each createComponent
 * call returns a new LayoutChangeDelegate wrapping that same listener.
 */
package unnamed;

import android.view.View;

import com.google.common.base.Preconditions;

public final class DelegatingLayoutListener
    implements DelegateProvider
{
    public final View.OnLayoutChangeListener listener;

    public DelegatingLayoutListener(View.OnLayoutChangeListener listener) {
        Preconditions.checkNotNull(listener, "View.OnLayoutChangeListener must be not null!");
        this.listener = listener;
    }

    @Override
    public final ClickDelegate createComponent() {
        return new LayoutChangeDelegate(listener);
    }
}
