/*
 * End-icon behaviour whose tearDown clears the layout's field z. It also removes the long-click
 * listener from the layout's r button, both directly and through IconViews.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconClearDelegate extends EndIconBehavior {
    @Override // unnamed.EndIconBehavior
    public final void tearDown() {
        com.google.android.material.textfield.a layout = this.endLayout;
        layout.z = null;
        CheckableImageButton checkableImageButton = layout.r;
        checkableImageButton.setOnLongClickListener(null);
        IconViews.setLongClickListener(checkableImageButton, null);
    }

    public EndIconClearDelegate(com.google.android.material.textfield.a layout) {
        super(layout);
    }
}
