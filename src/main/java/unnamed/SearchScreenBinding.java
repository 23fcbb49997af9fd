/*
 * Inflates the search screen layout into a parent and gathers its views into one binding object,
 * failing as soon as an expected view is absent. inflate looks the views up one by one in a fixed
 * order. The first one not found ends the search with a NullPointerException that names its
 * resource. Only when all thirteen lookups succeed is the constructor called, and it stores eleven
 * views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.HidableTextView;
import ru.belnovia.dbo.client.android.ui.view.SearchView;

public final class SearchScreenBinding {
    public final CustomStateButton firstButton;
    public final FrameLayout leftPanel;
    public final FrameLayout middlePanel;
    public final FrameLayout rightPanel;
    public final CustomStateButton secondButton;
    /**
     * divider is stored as a plain View, so its lookup needs no cast.
     */
    public final View divider;
    public final SearchView searchView;
    public final ImageView icon;
    public final HidableTextView titleView;
    public final HidableTextView subtitleView;
    public final LinearLayout footer;

    /**
     * Arguments follow the lookup order in inflate: the first FrameLayout becomes leftPanel and
     * the next two middlePanel and rightPanel. The text view found first becomes titleView and the
     * one under R.id.title becomes subtitleView.
     */
    public SearchScreenBinding(FrameLayout frameLayout, CustomStateButton customStateButton, FrameLayout frameLayout2, FrameLayout frameLayout3, View view, CustomStateButton customStateButton2, ImageView imageView, SearchView searchView, HidableTextView hidableTextView, HidableTextView hidableTextView2, LinearLayout linearLayout) {
        this.leftPanel = frameLayout;
        this.firstButton = customStateButton;
        this.middlePanel = frameLayout2;
        this.rightPanel = frameLayout3;
        this.divider = view;
        this.secondButton = customStateButton2;
        this.icon = imageView;
        this.searchView = searchView;
        this.titleView = hidableTextView;
        this.subtitleView = hidableTextView2;
        this.footer = linearLayout;
    }

    public static SearchScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent is rejected up front because the layout is attached to it and every lookup
        // searches inside it.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root this call attaches the inflated layout to viewGroup, so the lookups
        // below search the parent itself.
        layoutInflater.inflate(2131558447, viewGroup);
        // holds the id of the view being looked up, reported if it is missing
        int missingId = 2131362137;
        // Each lookup sits inside the previous one's success branch, and missingId is updated
        // before each lookup. When a result is null, the id reported is therefore the one just
        // tried; if the second button is absent, for example, the message names that button's id
        // and no later lookup runs.
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findViewByIdRecursive(2131362137, viewGroup);
        if (frameLayout != null) {
            missingId = 2131362194;
            CustomStateButton customStateButton = (CustomStateButton) ViewFinder.findViewByIdRecursive(2131362194, viewGroup);
            if (customStateButton != null) {
                missingId = 2131362250;
                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findViewByIdRecursive(2131362250, viewGroup);
                if (frameLayout2 != null) {
                    missingId = 2131362251;
                    FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findViewByIdRecursive(2131362251, viewGroup);
                    if (frameLayout3 != null) {
                        missingId = 2131362252;
                        View dividerView = ViewFinder.findViewByIdRecursive(2131362252, viewGroup);
                        if (dividerView != null) {
                            missingId = 2131362309;
                            CustomStateButton customStateButton2 = (CustomStateButton) ViewFinder.findViewByIdRecursive(2131362309, viewGroup);
                            if (customStateButton2 != null) {
                                missingId = 2131362310;
                                // This LinearLayout, like the one at the ninth lookup, is only
                                // checked for presence; neither is kept in the binding.
                                if (((LinearLayout) ViewFinder.findViewByIdRecursive(2131362310, viewGroup)) != null) {
                                    missingId = 2131362347;
                                    ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(2131362347, viewGroup);
                                    if (imageView != null) {
                                        missingId = 2131362675;
                                        if (((LinearLayout) ViewFinder.findViewByIdRecursive(2131362675, viewGroup)) != null) {
                                            missingId = 2131362679;
                                            SearchView searchView = (SearchView) ViewFinder.findViewByIdRecursive(2131362679, viewGroup);
                                            if (searchView != null) {
                                                missingId = 2131362777;
                                                HidableTextView hidableTextView = (HidableTextView) ViewFinder.findViewByIdRecursive(2131362777, viewGroup);
                                                if (hidableTextView != null) {
                                                    // This id comes from the imported library R class
                                                    // instead of a numeric literal, but the view found
                                                    // must still be a HidableTextView.
                                                    missingId = R.id.title;
                                                    HidableTextView hidableTextView2 = (HidableTextView) ViewFinder.findViewByIdRecursive(R.id.title, viewGroup);
                                                    if (hidableTextView2 != null) {
                                                        missingId = 2131362833;
                                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362833, viewGroup);
                                                        if (linearLayout != null) {
                                                            // Reached only when every lookup found a view; a
                                                            // view of the wrong type would already have thrown
                                                            // ClassCastException at its cast.
                                                            return new SearchScreenBinding(frameLayout, customStateButton, frameLayout2, frameLayout3, dividerView, customStateButton2, imageView, searchView, hidableTextView, hidableTextView2, linearLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full package:type/entry name, so the message
        // identifies the view rather than showing a raw number.
        String resourceName = viewGroup.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
