/*
 * Frame layout params that also carry a tab title for the child they belong to.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.R;

/**
 * Layout params of a TabViewer child: the title of the tab that shows it (its tab_name attribute).
 */
public class TabLayoutParams extends FrameLayout.LayoutParams {
    /**
     * Attributes that TabViewer.generateLayoutParams reads from a child.
     */
    public static final int[] ATTRS = R.styleable.TabViewer_Layout;

    public String title;

    public TabLayoutParams(Context context, AttributeSet attrs) {
        // Only the standard layout attributes are read here. title is null after construction and
        // stays null until something assigns it.
        super(context, attrs);
    }
}
