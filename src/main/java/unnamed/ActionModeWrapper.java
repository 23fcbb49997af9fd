/*
 * Implements an action mode on top of an ActionBarContextView. Title, subtitle, custom view and
 * title-optional state are forwarded to that view, while menu events go to an ActionModeCallback.
 * The callback prepares the menu on invalidate and on menu mode changes, handles item clicks and
 * tears the mode down on finish. The finished flag lets that teardown run only once. The fields
 * are public and set from outside, so context, contextView and callback must be assigned before
 * any method here is called.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuBuilder.Callback {

    public Context context;
    public ActionBarContextView contextView;
    public ActionModeBase.ActionModeCallback callback;
    /**
     * Held weakly so the wrapper does not keep a custom view alive; getCustomView returns null
     * once the view has been collected.
     */
    public WeakReference<View> customViewRef;
    public MenuBuilder menu;
    public boolean finished;

    @Override public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override public MenuBuilder getMenu() {
        return menu;
    }

    @Override public boolean isTitleOptional() {
        return contextView.D;
    }

    @Override public MenuInflater getMenuInflater() {
        // A fresh inflater is built on every call, using the context view's context rather than
        // the stored context field.
        return new ThemedMenuInflater(contextView.getContext());
    }

    @Override public void invalidate() {
        final MenuBuilder menu = this.menu;
        callback.onPrepareActionMode(this, menu);
    }

    @Override public void setCustomView(final View v) {
        contextView.setCustomView(v);
        // A null view clears the reference instead of wrapping null, so getCustomView reports null
        // either way.
        this.customViewRef = v != null ? new WeakReference<View>(v) : null;
    }

    @Override public void setTitle(final CharSequence title) {
        contextView.setTitle(title);
    }

    @Override public void setSubtitle(final int res) {
        setSubtitle(context.getString(res));
    }

    @Override public void setSubtitle(final CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override public void setTitle(final int resId) {
        setTitle(context.getString(resId));
    }

    @Override public void setTitleOptionalHint(final boolean isTitleOptional) {
        titleOptionalHint = isTitleOptional;
        contextView.setTitleOptional(isTitleOptional);
    }

    @Override public void finish() {
        // Guards against a repeated finish so onDestroyActionMode reaches the callback at most
        // once per wrapper.
        if (finished) {
            return;
        }

        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override public boolean onMenuItemSelected(final MenuBuilder menu, final MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override public void onMenuModeChange(final MenuBuilder menu) {
        // Going through invalidate re-runs onPrepareActionMode before the presenter call, so the
        // menu is prepared again whenever its mode changes.
        invalidate();
        final androidx.appcompat.widget.ActionMenuPresenter presenter = contextView.o;
        if (presenter != null) {
            presenter.o();
        }
    }
}
