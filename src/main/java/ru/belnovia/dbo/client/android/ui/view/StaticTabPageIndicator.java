/*
 * A horizontally scrolling tab strip whose tabs sit in an IcsLinearLayout wrapped by an inflated
 * CardView. A subclass supplies the adapter through createAdapter during construction, and
 * setItems forwards item lists to it. setCurrentItem marks one tab selected and posts a
 * ScrollToTabRunnable, which is cancelled on detach and reposted on attach. onMeasure caps each
 * TabView's width from the available width, and TabClickListener selects its tab and then forwards
 * the click to the delegate listener.
 */
package ru.belnovia.dbo.client.android.ui.view;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.cardview.widget.CardView;

import java.util.List;

import ru.belnovia.dbo.client.android.ui.operation.combobox.InlineChoiceSwitcherView;

import unnamed.ClickListenerHolder;
import unnamed.ScrollToTabRunnable;
import unnamed.EntityAdapter;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public abstract class StaticTabPageIndicator<T> extends HorizontalScrollView implements ClickListenerHolder {

    public final EntityAdapter<T> adapter;

    /**
     * Bound to one tab position; a click first moves the selection, then notifies the delegate, so
     * the delegate already sees the new selectedIndex.
     */
    public final class TabClickListener implements View.OnClickListener {

        public final int position;

        public TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            final int oldSelectedIndex = selectedIndex;
            final int newSelectedIndex = this.position;

            StaticTabPageIndicator.this.setCurrentItem(newSelectedIndex);
            // setClickListenerDelegate rejects null, so replacing the default stub cannot leave
            // this null.
            clickListener.onClick(view);
        }
    }

    public class TabView extends CustomStateTextView {

        public TabView(Context context) {
            super(context, null, ru.belnovia.dbo.client.android.R.attr.operationInlineChoiceItemStyle);
        }

        @Override
        public final void onMeasure(int measureSpecWidth, int measureSpecHeight) {
            super.onMeasure(measureSpecWidth, measureSpecHeight);

            // Re-measure if we went beyond our maximum size.
            if (maxTabWidth > 0) {
                final int measuredWidth = getMeasuredWidth();
                if (measuredWidth > maxTabWidth) {
                    final int measureSpecMaxWidth =
                            MeasureSpec.makeMeasureSpec(maxTabWidth, MeasureSpec.EXACTLY);
                    // Re-measured with EXACTLY so the tab takes exactly the cap, e.g. a 450 px tab
                    // under a 400 px cap becomes 400 px wide.
                    super.onMeasure(measureSpecMaxWidth, measureSpecHeight);
                }
            }
        }
    }


    public final IcsLinearLayout tabContainer;

    public int maxTabWidth;

    public int selectedIndex;

    public interface OnTabReselectedListener {
    }


    /**
     * Latest scroll request, kept so detach can cancel it and attach can post it again.
     */
    public Runnable pendingScroll;

    @SuppressWarnings({"NullableProblems"})
    public StaticTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);

        tabContainer = new IcsLinearLayout(context);
        tabContainer.setBaselineAligned(false);

        // The CardView wraps tabContainer and becomes the single child that HorizontalScrollView
        // allows.
        ViewGroup view = (CardView) ViewUtils.inflateDetached(getContext(), 2131558821);
        view.addView(tabContainer);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // createAdapter runs inside this constructor, so subclass fields with initializers are not
        // yet assigned when it is called.
        adapter = createAdapter();

        Preconditions.checkNotNull(adapter, "Illegal Api usage. Adapter mut be initialized!");
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
    }

    public abstract InlineChoiceSwitcherView.TabAdapter createAdapter();

    public StaticTabPageIndicator(Context context) {
        this(context, null);
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.pendingScroll != null) {
            // A scroll cancelled by onDetachedFromWindow is posted again once the view returns to
            // a window.
            post(this.pendingScroll);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.pendingScroll != null) {
            removeCallbacks(this.pendingScroll);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The strip stretches to the viewport only when its width is exact.
        final boolean fillViewport = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(fillViewport);

        final int childCount = tabContainer.getChildCount();
        // Example: with an exact or at-most width of 1000 px, two tabs are capped at 500 px and
        // three or more at 400 px; a single tab or an unspecified width gets no cap.
        if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                maxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                maxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            maxTabWidth = -1;
        }

        // Width captured before measuring so a size change can be detected afterwards.
        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int newWidth = getMeasuredWidth();
        if (fillViewport && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrolled position).
            setCurrentItem(selectedIndex);
        }
    }


    public void setCurrentItem(int item) {
        selectedIndex = item;
        final int tabCount = tabContainer.getChildCount();
        // Exactly one child is marked selected; an item outside the range leaves all tabs
        // unselected and posts no scroll, though selectedIndex still stores it.
        for (int i = 0; i < tabCount; i++) {
            final View child = tabContainer.getChildAt(i);

            final boolean isSelected = i == item;
            child.setSelected(isSelected);
            if (isSelected) {
                final View tabView = tabContainer.getChildAt(item);
                if (pendingScroll != null) {
                    // An older scroll is cancelled so only the latest selection is scrolled to.
                    removeCallbacks(pendingScroll);
                }
                pendingScroll = new ScrollToTabRunnable(this, tabView);
                post(pendingScroll);
            }
        }
    }

    public View.OnClickListener clickListener = StringUtils.createStub(View.OnClickListener.class);

    @Override
    public void setClickListenerDelegate(final View.OnClickListener listener) {
        Preconditions.checkNotNull(listener, "clickListener must be not null!");
        this.clickListener = listener;
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        final IcsLinearLayout viewGroup = tabContainer;
        viewGroup.setEnabled(enabled);

        // A disabled strip is drawn at half opacity, and every tab child is disabled along with
        // the container.
        final float alpha = enabled ? 1 : 0.5f;
        setAlpha(alpha);

        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = viewGroup.getChildAt(i);
            child.setEnabled(enabled);
        }
    }

    public void setItems(final List<T> items) {
        this.adapter.setItems(items);
    }

    public void setItems(final List<T> items, final int selectedIndex) {
        // Items go to the adapter before the selection, because setCurrentItem works on
        // tabContainer's children as they are at call time.
        setItems(items);
        setCurrentItem(selectedIndex);
    }

}
