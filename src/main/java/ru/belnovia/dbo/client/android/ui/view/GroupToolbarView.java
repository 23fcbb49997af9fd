/*
 * A toolbar that inflates a layout named by a plain layout attribute, finds the first RadioGroup
 * in it, and treats each of that group's children as a tab whose tag is its group name. init
 * requires that attribute, injects dependencies, records the tab names and starts on the group
 * named by the injected navigator's root in upper case. A tab click goes through TabClickListener
 * to selectGroup, which notifies the OnTabClickListener only when the tag differs from
 * currentGroup. setGroup checks the button whose tag matches and unchecks the rest.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.HashSet;

import ru.belnovia.dbo.client.android.AndroidApplication;

import unnamed.AppInject;
import unnamed.InjectionHelper;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.Navigator;
import unnamed.OnTabClickListener;
import com.google.common.base.Preconditions;
import unnamed.ToolbarView;
import unnamed.TypedExtraAnnotation;

@SuppressWarnings("unused")
public abstract class GroupToolbarView extends FrameLayout implements ToolbarView {
    public static final Logger2 LOG = LoggerFactory.getLogger(ToolbarView.class);
    /**
     * Holds the tag of every direct child of the radio group; setGroup walks it, so each tag must
     * resolve to a RadioButton through findViewWithTag.
     */
    public final HashSet<String> groups = new HashSet<String>();
    @AppInject
    private AndroidApplication application;
    /**
     * Set by init from the inflated layout; the null check there makes init fail rather than leave
     * it empty.
     */
    public RadioGroup radioGroup;
    /**
     * Set in init to the upper-cased root name and compared against in selectGroup.
     */
    public String currentGroup;
    /**
     * This no-op default lets selectGroup call the listener before setOnTabClickListener has been
     * used.
     */
    public OnTabClickListener tabClickListener = new OnTabClickListener() {
        @Override
        public void onTabClick(String id) {
        }
    };
    /**
     * init reads this field right after InjectionHelper.injectInstance, so that call must have set
     * it, or reading the root name fails.
     */
    @TypedExtraAnnotation
    private Navigator navigationManager;

    /**
     * Captured in init from getNavigationManager and compared by identity with the application's
     * current navigator on each tab click.
     */
    public Navigator currentNavigationManager;

    public abstract Navigator getNavigationManager();

    public GroupToolbarView(Context context) {
        super(context);
        init(null);
    }

    public GroupToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GroupToolbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Searches depth first in child order and returns the first RadioGroup met, descending into a
     * nested ViewGroup before looking at its later siblings; returns null when there is none.
     */
    public static RadioGroup findRadioGroup(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            final View child = group.getChildAt(i);
            if (child instanceof RadioGroup) {
                return (RadioGroup) child;
            } else if (child instanceof ViewGroup) {
                RadioGroup found = findRadioGroup((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public final void init(AttributeSet attrs) {
        int layoutId = 0;
        if (attrs != null) {
            // The namespace is null, so a bare layout attribute without prefix is read. If it is
            // missing, 0 stays and the check below throws IllegalArgumentException.
            layoutId = attrs.getAttributeResourceValue(null, "layout", 0);
        }
        Preconditions.checkArgument(layoutId != 0, "The layout id is not specified for the toolbar");
        // Injection runs before navigationManager and application are used.
        InjectionHelper.injectInstance(this, GroupToolbarView.class, this);
        // Attaching to this makes the inflated layout this frame's child, which findRadioGroup
        // then searches.
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        this.currentNavigationManager = getNavigationManager();
        //noinspection ConstantConditions
        currentGroup = navigationManager.getRootName().toUpperCase();
        radioGroup = findRadioGroup(this);
        Preconditions.checkNotNull(radioGroup, "Illegal Api usage. layout must contains RadioGroup!");
        TabClickListener tabClickListener = new TabClickListener();
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            child.setOnClickListener(tabClickListener);
            //noinspection ConstantConditions
            String groupName = child.getTag().toString();
            groups.add(groupName);
        }
        // With notify false, this call never reaches the tab listener; it only logs a warning when
        // no view carries the root tag.
        selectGroup(currentGroup, false);
    }

    public final void selectGroup(String groupName, boolean notify) {
        // findViewWithTag matches tags with equals, so a String tag matches the group name; a
        // tagged view that is not a RadioButton fails the cast.
        RadioButton rb = (RadioButton) findViewWithTag(groupName);
        if (rb == null) {
            // Defensive code
            String msg = "Current navigation group '" + groupName + "' is not applied to this ToolBarView '" + getClass().getName() + "'";
            LOG.warn(msg);
            return;
        }
        if (notify) {
            // the listener is notified only for a group other than the current one
            if (!this.currentGroup.equals(groupName)) {
                tabClickListener.onTabClick(groupName);
            }
        }
    }

    public final RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public void setGroup(String group) {
        // For a group name no tag equals, every button ends up unchecked.
        radioGroup.clearCheck();
        for (String g : groups) {
            RadioButton rb = (RadioButton) findViewWithTag(g);
            boolean isCurrent = group.equals(g);
            rb.setChecked(isCurrent);
        }
    }

    public void setOnTabClickListener(final OnTabClickListener listener) {
        Preconditions.checkNotNull(listener, "listener must be not null!");
        this.tabClickListener = listener;
    }

    public final class TabClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            Navigator g = application.getCurrentNavigator();
            //noinspection ConstantConditions
            String groupName = v.getTag().toString();
            selectGroup(groupName, true);
            // After selectGroup, a tab clicked while the application's current navigator is not
            // the one captured in init is unchecked again.
            if (g != currentNavigationManager) {
                //noinspection ConstantConditions
                ((Checkable) findViewWithTag(v.getTag().toString())).setChecked(false);
            }
        }
    }
}
