package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import ru.belnovia.dbo.client.android.AndroidApplication;

import unnamed.AppInject;
import unnamed.IndexedLambda;
import unnamed.InjectionHelper;
import unnamed.NavigationManager;
import unnamed.Preconditions;
import unnamed.TabClickListener;
import unnamed.ToolbarItem;
import unnamed.TypedExtraAnnotation;

/**
 * Toolbar tab that is checked when its tag matches the selected group tag.
 */
public abstract class ItemToolbarView extends AppCompatRadioButton implements ToolbarItem {

    @AppInject
    private AndroidApplication application;

    @TypedExtraAnnotation
    private NavigationManager navigationManager;

    public TabClickListener tabClickListener = new IndexedLambda(11);

    public String labelUpper;

    public String tag;

    public NavigationManager currentManager;

    public static AndroidApplication getApplication(final ItemToolbarView itemToolbarView) {
        return itemToolbarView.application;
    }

    public abstract NavigationManager getNavigationManager();

    public ItemToolbarView(final Context context) {
        super(context);
        init();
    }

    public ItemToolbarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemToolbarView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Passing null throws because equals is called on the argument.
     */
    public void setGroup(final String tag) {
        setChecked(tag.equals(this.tag));
    }

    public void setOnTabClickListener(final TabClickListener listener) {
        Preconditions.checkNotNull(listener, "listener must be not null!");

        this.tabClickListener = listener;
    }

    /**
     * Injection must run before the navigationManager title is read; the view must have a tag set,
     * otherwise getTag().toString() throws.
     */
    public final void init() {
        InjectionHelper.inject(this, ItemToolbarView.class, this);
        currentManager = getNavigationManager();
        labelUpper = navigationManager.getTitle().toUpperCase();
        tag = getTag().toString();
        setOnClickListener(new TabClickHandler());
    }

    public final class TabClickHandler implements View.OnClickListener {

        @Override
        public final void onClick(final View v) {
            final NavigationManager manager = getApplication(ItemToolbarView.this).getActiveNavigationManager();
            // The result of this comparison is discarded.
            labelUpper.equals(tag);
            // Unchecks the tab when the application's active navigation manager differs from this
            // tab's one.
            if (manager != currentManager) {
                setChecked(false);
            }
        }
    }
}
