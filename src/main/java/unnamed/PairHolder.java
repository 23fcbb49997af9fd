/*
 * Holds two objects; the view-based constructor keeps the two text views and discards the layout.
 */
package unnamed;

import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

public final class PairHolder {
    public final Object first;
    public final Object second;

    public PairHolder(Object a, Object b) {
        this.first = a;
        this.second = b;
    }

    public PairHolder(LinearLayout linearLayout, CustomStateTextView customStateTextView, CustomStateTextView customStateTextView2) {
        this.first = customStateTextView;
        this.second = customStateTextView2;
    }
}
