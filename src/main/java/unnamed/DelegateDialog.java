/*
 * Dialog that passes content, view lookup, title, menu and stop calls to a lazily created
 * ContentHost delegate. The constructor resolves a zero theme id to the context's dialogTheme
 * attribute, both for the superclass and for the delegate, and builds the delegate's decor at
 * once. Key events go through the KeyDispatcher bound to this dialog, and superDispatchKeyEvent
 * exposes the superclass's key handling. Every setContentView variant first registers the dialog
 * as owner on the decor view, then hands the content to the delegate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R$attr;

public class DelegateDialog extends oq implements A7 {
    public ContentHost delegate;
    /**
     * Created with this dialog and passed to zW.dispatchKeyEvent for every key event.
     */
    public final KeyDispatcher dispatcher = new KeyDispatcher(this);

    public DelegateDialog(Context context, int themeResId) {
        super(context, resolveThemeResId(context, themeResId));

        E7 delegate = getDelegate();
        // Repeats the lookup because the parameter still holds 0 here, since resolveThemeResId
        // only changed the value passed to super; the resolved id is then stored in the delegate's
        // localNightMode field.
        if (themeResId == 0) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R$attr.dialogTheme, outValue, true);
            themeResId = outValue.resourceId;
        }

        ((ContentHost) delegate).localNightMode = themeResId;

        // Runs at construction and again in onCreate.
        delegate.ensureSubDecor();
    }

    /**
     * Returns themeResId unchanged unless it is 0, in which case the current theme's dialogTheme
     * attribute supplies the id; it is static because it runs inside the super(...) call.
     */
    private static int resolveThemeResId(Context context, int themeResId) {
        if (themeResId == 0) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R$attr.dialogTheme, outValue, true);
            themeResId = outValue.resourceId;
        }

        return themeResId;
    }

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        this.getDelegate().addContentView(view, params);
    }

    @Override
    public final void dismiss() {
        // The dialog is dismissed first, then the delegate is told it has left the window.
        super.dismiss();
        getDelegate().onDetachedFromWindow();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        View decor = this.getWindow().getDecorView();
        return zW.dispatchKeyEvent(dispatcher, decor, this, event);
    }

    @Override
    public final <T extends View> T findViewById(int id) {
        return this.getDelegate().findViewById(id);
    }

    /**
     * Builds the ContentHost on first use, with this dialog as both of its last two arguments;
     * because the constructor calls this, every later call returns that same instance.
     */
    public final E7 getDelegate() {
        if (delegate == null) {
            // reads the shared static state of the delegate class before the first delegate is built
            E7.Lock lock = E7.lock;
            delegate = new ContentHost(this.getContext(), this.getWindow(), this, this);
        }

        return delegate;
    }

    /**
     * Makes this dialog the lifecycle, view-model-store and saved-state-registry owner of the
     * decor view, so views in new content can find these owners from the view tree.
     */
    public final void initViewTreeOwners() {
        ClassUtils.setViewTreeLifecycleOwner(getWindow().getDecorView(), this);
        DisplayManagerCompat.setViewTreeViewModelStoreOwner(getWindow().getDecorView(), this);
        Assertions.setViewTreeSavedStateRegistryOwner(getWindow().getDecorView(), this);
    }

    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void invalidateOptionsMenu() {
        this.getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view factory is installed before super.onCreate, and the decor is ensured after it.
        this.getDelegate().installViewFactory();
        super.onCreate(savedInstanceState);
        this.getDelegate().ensureSubDecor();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getDelegate().onStop();
    }

    @Override
    public void setContentView(int layoutResID) {
        initViewTreeOwners();
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getDelegate().setTitle(title);
    }

    @Override
    public void setContentView(View view) {
        initViewTreeOwners();
        getDelegate().setContentView(view);
    }

    @Override
    public final void setTitle(int titleId) {
        super.setTitle(titleId);
        // super receives the resource id, while the delegate receives the string resolved from it.
        getDelegate().setTitle(getContext().getString(titleId));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        initViewTreeOwners();
        getDelegate().setContentView(view, params);
    }
}
