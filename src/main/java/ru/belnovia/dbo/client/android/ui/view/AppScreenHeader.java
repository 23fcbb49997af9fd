/*
 * Screen header with title texts, two left buttons, an actions slot and a search field, all held
 * in a SearchScreenBinding. applyAttributes runs from every constructor: it reads XML attributes
 * when present, and in every case wires the back button to Activity.onBackPressed and installs the
 * search cancel handler. setSearchMode swaps the normal content for the search field. Before
 * hiding content, setHeaderContentVisible records which content views were visible, so that the
 * same views are restored afterwards. setTitle writes the binding's subtitleView and setSubTitle
 * writes its titleView; the two color setters follow the same pairing.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.R;

import unnamed.StringUtils;
import unnamed.SearchClickListener;
import unnamed.SearchScreenBinding;
import unnamed.TitleTarget;
import unnamed.ViewUtils;

public class AppScreenHeader extends RelativeLayout implements TitleTarget {

    /**
     * Snapshot filled by setHeaderContentVisible(false). It is empty until then, so showing
     * content first changes nothing.
     */
    public ArrayList visibleViews = new ArrayList();
    /**
     * Starts true, and the button setters only ever set it to false. applyAttributes reads it to
     * decide whether the right panel gets top padding.
     */
    public boolean noLeftButton = true;
    public boolean searchCancelVisible = true;
    public final SearchScreenBinding binding = SearchScreenBinding.inflate(LayoutInflater.from(getContext()), this);

    /**
     * Initializes a new instance of the AppScreenHeader class.
     *
     * @param context The context.
     */
    public AppScreenHeader(final Context context) {
        super(context);
        applyAttributes(null);
    }

    /**
     * Initializes a new instance of the AppScreenHeader class.
     *
     * @param context   The context.
     * @param attrs     The attrs.
     */
    public AppScreenHeader(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    /**
     * Initializes a new instance of the AppScreenHeader class.
     *
     * @param context      The context.
     * @param attrs        The attrs.
     * @param defStyleAttr The def style attr.
     */
    public AppScreenHeader(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    /**
     * Hiding the button does not set noLeftButton back to true.
     */
    private void setExtraLeftButtonVisibility(final boolean visible) {
        binding.firstButton.setVisibility((visible) ? VISIBLE : GONE);
        if (visible) {
            this.noLeftButton = false;
        }
    }

    /**
     * Hiding rebuilds the snapshot from whichever of the five views are VISIBLE right now. Showing
     * reuses the last snapshot. Example: if titleView was visible and subtitleView gone before
     * search, only titleView comes back.
     */
    private void setHeaderContentVisible(boolean visible) {
        if (!visible) {
            visibleViews = new ArrayList();
            SearchScreenBinding binding = this.binding;
            if (binding.subtitleView.getVisibility() == VISIBLE) {
                visibleViews.add(binding.subtitleView);
            }
            if (binding.titleView.getVisibility() == VISIBLE) {
                visibleViews.add(binding.titleView);
            }
            if (binding.middlePanel.getVisibility() == VISIBLE) {
                visibleViews.add(binding.middlePanel);
            }
            if (binding.leftPanel.getVisibility() == VISIBLE) {
                visibleViews.add(binding.leftPanel);
            }
            if (binding.icon.getVisibility() == VISIBLE) {
                visibleViews.add(binding.icon);
            }
        }

        ViewUtils.setVisibleOrInvisible(visible, (View[]) visibleViews.toArray(new View[visibleViews.size()]));
    }

    /**
     * Colors titleView, which is the view setSubTitle writes.
     */
    private void setSubTitleColor(final int textColor) {
        binding.titleView.setTextColor(textColor);
    }

    /**
     * Colors subtitleView, which is the view setTitle writes.
     */
    private void setTitleColor(final int textColor) {
        binding.subtitleView.setTextColor(textColor);
    }

    /**
     * Opposite of setLogo: shows the footer and hides the icon.
     */
    public final void showTitle() {
        SearchScreenBinding binding = this.binding;
        ViewUtils.setVisibleOrGone(true, binding.footer);
        ViewUtils.setVisibleOrGone(false, binding.icon);
    }

    /**
     * The try/finally recycles the TypedArray even if a setter throws. Button visibility is read
     * before the padding check, so noLeftButton already reflects it. Passing a null listener to
     * setOnCancelSearchClickListener installs search cancelling with no extra callback.
     */
    public final void applyAttributes(final AttributeSet attrs) {
        if (attrs != null) {
            TypedArray values = getContext().obtainStyledAttributes(attrs, R.styleable.CommonScreenHeader);

            try {
                setTitle(values.getString(6));
                setSubTitle(values.getString(4));
                setLeftButtonVisibility(values.getBoolean(8, false));
                setExtraLeftButtonVisibility(values.getBoolean(2, false));
                searchCancelVisible = values.getBoolean(3, true);

                if (values.hasValue(7)) {
                    setLeftButtonSrc(values.getResourceId(7, 2131231302));
                }

                if (values.hasValue(1)) {
                    setExtraLeftButtonSrc(values.getResourceId(1, 2131231302));
                }

                final int txtColor = values.getColor(5, getResources().getColor(2131100547));
                setTitleColor(txtColor);
                setSubTitleColor(txtColor);
                setBottomDividerVisibility(values.getBoolean(0, false));
            } finally {
                values.recycle();
            }
        }

        SearchScreenBinding binding = this.binding;
        binding.secondButton.setOnClickListener(new BackClickListener());
        setOnCancelSearchClickListener(null, Boolean.TRUE);
        // Padding is added here only when an attribute made a left button visible; setActions adds
        // the same padding unconditionally.
        if (!noLeftButton) {
            binding.rightPanel.setPadding(0, getResources().getDimensionPixelSize(2131166170), 0, 0);
            binding.rightPanel.requestLayout();
        }
    }

    /**
     * The divider is shown exactly when the search view is not. The keyboard is shown with a delay
     * on entering search mode and hidden on leaving it.
     */
    public final void setSearchMode(final boolean searchMode) {
        final boolean shouldShowHeader = !searchMode;

        SearchScreenBinding binding = this.binding;
        ViewUtils.setVisibleOrGone(searchMode, binding.searchView);
        ViewUtils.setVisibleOrGone(shouldShowHeader, binding.divider);
        setHeaderContentVisible(shouldShowHeader);

        if (searchMode) {
            binding.searchView.showKeyboardDelayed();
        } else {
            binding.searchView.hideKeyboard();
        }
    }

    public String getSearchKey() {
        return binding.searchView.getSearchKey();
    }

    /**
     * Detaches the container from any previous parent, since a View with a parent cannot be added
     * to another one.
     */
    public void setActions(View actionsContainer) {
        ViewGroup parent = (ViewGroup) actionsContainer.getParent();
        if (parent != null) {
            parent.removeView(actionsContainer);
        }
        SearchScreenBinding binding = this.binding;
        binding.middlePanel.addView(actionsContainer);
        binding.rightPanel.setPadding(0, getResources().getDimensionPixelSize(2131166170), 0, 0);
        binding.rightPanel.requestLayout();
    }

    /**
     * Toggles binding.leftPanel.
     */
    public void setBottomDividerVisibility(final boolean visible) {

        ViewUtils.setVisibleOrGone(visible, binding.leftPanel);
    }

    public void setExtraLeftButtonSrc(final int resId) {
        binding.firstButton.setBackgroundResource(resId);
    }

    public void setLeftButtonSrc(final int resId) {
        binding.secondButton.setBackgroundResource(resId);
    }

    public void setLeftButtonVisibility(final boolean visibility) {
        binding.secondButton.setVisibility((visibility) ? VISIBLE : GONE);
        if (visibility) {
            this.noLeftButton = false;
        }
    }

    public void setLogo(final int imageResId) {
        SearchScreenBinding binding = this.binding;
        ViewUtils.setVisibleOrGone(false, binding.footer);
        ViewUtils.setVisibleOrGone(true, binding.icon);
        binding.icon.setImageResource(imageResId);
    }

    /**
     * Wraps the listener in CancelSearchListener, so setSearchMode(false) runs before the caller's
     * code. The search view's items view, cast to ImageView, receives the click handler together
     * with the visible flag.
     */
    public void setOnCancelSearchClickListener(final View.OnClickListener clickListener, final Boolean visible) {
        SearchView searchView = this.binding.searchView;
        CancelSearchListener onSearchCancelClickListener = new CancelSearchListener(clickListener);
        ImageView cancelView = (ImageView) searchView.binding.items;

        cancelView.setOnClickListener(new SearchClickListener(searchView, onSearchCancelClickListener, visible));
    }

    public void setOnLeftButtonClickListener(final View.OnClickListener clickListener) {
        this.binding.secondButton.setOnClickListener(clickListener);
    }

    public void setOnSearchClickListener(final View.OnClickListener searchOnClickListener) {
        this.binding.searchView.setOnSearchActionClickListener(searchOnClickListener);
    }

    public void setSearchText(final String text) {
        binding.searchView.setSearchText(text);
    }

    public void setSubTitle(final int title) {
        setSubTitle(this.getResources().getText(title));
    }

    /**
     * Visible only when titleView holds non-blank text and the argument is true. Example: text "
     * " with true stays gone.
     */
    public void setSubTitleVisibility(final boolean visibleBubbleArg) {
        final String text = binding.titleView.getText().toString();
        final boolean visible = !StringUtils.isBlank(text) && visibleBubbleArg;

        SearchScreenBinding binding = this.binding;
        ViewUtils.setVisibleOrGone(visible, binding.titleView);
    }

    public void setTitle(final int title) {
        setTitle(this.getResources().getText(title));
    }

    @Override
    public void setTitle(final CharSequence title) {
        SearchScreenBinding binding = this.binding;
        binding.subtitleView.setText(title);
        binding.subtitleView.setVisibility(TextUtils.isEmpty(title) ? INVISIBLE : VISIBLE);
    }

    public void setSubTitle(final CharSequence title) {
        binding.titleView.setText(title);
        setSubTitleVisibility(!TextUtils.isEmpty(title));
    }

    /**
     * Does nothing when the context is not an Activity.
     */
    public final class BackClickListener implements View.OnClickListener {

        @Override
        public final void onClick(final View view) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        }
    }

    /**
     * Leaves search mode, then passes the click on.
     */
    public final class CancelSearchListener implements View.OnClickListener {

        /**
         * May be null, in which case only search mode is left.
         */
        public final View.OnClickListener listener;

        public CancelSearchListener(final View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onClick(final View view) {
            setSearchMode(false);
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }
}
