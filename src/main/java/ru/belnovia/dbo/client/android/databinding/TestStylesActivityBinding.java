/*
 * Holds four views of the styles test layout as public final fields, all set once by the
 * constructor; nothing here inflates the layout or checks for missing views.
 */
package ru.belnovia.dbo.client.android.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;

import ru.belnovia.dbo.client.android.ui.view.AmountView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;

/**
 * Binding of the styles test layout: the amount view, the header and the image given to the
 * header as its action.
 */
public final class TestStylesActivityBinding {

    public final ScrollView rootView;

    public final AmountView amountView;

    public final ImageView imageView;

    public final AppScreenHeader header;

    /**
     * Arguments are stored as given; null is not checked.
     */
    public TestStylesActivityBinding(ScrollView rootView, AmountView amountView, ImageView imageView, AppScreenHeader header) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.imageView = imageView;
        this.header = header;
    }
}
