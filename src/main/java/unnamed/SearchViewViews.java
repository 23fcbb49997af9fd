/*
 * Holds the two views of the search bar, an image view and a query field, each set once in the
 * constructor and never reassigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * Views of the search bar layout: the clear image and the query field.
 */
public final class SearchViewViews {

    public final ImageView searchImage;

    public final View searchEditText;

    public SearchViewViews(ImageView searchImage, View searchEditText) {
        this.searchImage = searchImage;
        this.searchEditText = searchEditText;
    }
}
