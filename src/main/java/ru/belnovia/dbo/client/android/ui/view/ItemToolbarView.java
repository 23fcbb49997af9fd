/*
 * Abstract radio-button tab for a toolbar. On construction it injects the application and a
 * navigator, records the subclass's navigator, the upper-cased root name and its own view tag, and
 * installs a click handler. A click reports the tab to the listener and unchecks the button when
 * the application's current navigator is not the one this tab was built with. setGroup checks the
 * button when a given tag matches its own.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import ru.belnovia.dbo.client.android.AndroidApplication;

import unnamed.AppInject;
import unnamed.InjectionHelper;
import unnamed.Navigator;
import com.google.common.base.Preconditions;
import unnamed.OnTabClickListener;
import unnamed.ToolbarView;
import unnamed.TypedExtraAnnotation;

public abstract class ItemToolbarView extends AppCompatRadioButton implements ToolbarView {

    @AppInject
    private AndroidApplication application;

    @TypedExtraAnnotation
    private Navigator navigationManager;

    /**
     * A no-op default, so clicks work before a listener is set; the setter rejects null.
     */
    public OnTabClickListener tabClickListener = id -> { };

    public String labelUpper;

    public String tag;

    public Navigator currentManager;

    /**
     * Static accessor for the injected application, used by the inner click handler.
     */
    public static AndroidApplication getApplication(final ItemToolbarView itemToolbarView) {
        return itemToolbarView.application;
    }

    /**
     * Called from the constructors through init, before any subclass field initializers have run.
     */
    public abstract Navigator getNavigationManager();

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

    public void setGroup(final String tag) {
        // The argument must not be null. The button is checked only on an exact tag match and
        // unchecked otherwise.
        setChecked(tag.equals(this.tag));
    }

    public void setOnTabClickListener(final OnTabClickListener listener) {
        Preconditions.checkNotNull(listener, "listener must be not null!");

        this.tabClickListener = listener;
    }

    public final void init() {
        // Injection must come first because the next lines read the injected navigator. The view
        // must also carry a tag by then, since getTag().toString() throws on null.
        InjectionHelper.injectInstance(this, ItemToolbarView.class, this);
        currentManager = getNavigationManager();
        labelUpper = navigationManager.getRootName().toUpperCase();
        tag = getTag().toString();
        setOnClickListener(new TabClickHandler());
    }

    public final class TabClickHandler implements View.OnClickListener {

        @Override
        public final void onClick(final View v) {
            final Navigator manager = getApplication(ItemToolbarView.this).getCurrentNavigator();
            // The listener is notified only for a tab other than the current group.
            if (!labelUpper.equals(tag)) {
                tabClickListener.onTabClick(tag);
            }
            // Compared by reference with the navigator captured in init.
            if (manager != currentManager) {
                setChecked(false);
            }
        }
    }
}
