/*
 * Binds one fragment to its view model for the span between attach and detach. attach picks the
 * store key, fetches or creates the view model under it, and points the view model's view field at
 * the fragment. detach undoes the last two steps. Calls must come in that order, since presenter
 * stays null until attach.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.UUID;

/**
 * Attaches a screen to its view model. The view model is kept in the fragment's ViewModelStore under
 * a key that the screen saves in its state (KEY), so a recreated screen is attached to the same view
 * model.
 */
public final class BaseViewContext<P extends BaseViewModel> {

    public static final String KEY = "unnamed.BaseViewContext.KEY";

    public final Class<P> presenterClass;

    public final Fragment view;

    public P presenter;

    public String key;

    public BaseViewContext(Class<P> presenterClass, Fragment view) {
        this.presenterClass = presenterClass;
        this.view = view;
    }

    /**
     * Finds the view model saved under the key in the state, or creates a new one under a new key,
     * and attaches the screen to it.
     */
    public final void attach(Bundle savedInstanceState) {
        String savedKey = savedInstanceState != null ? savedInstanceState.getString(KEY) : null;
        // With no saved key, the key becomes the class name, a colon and a random UUID, so two
        // screens of the same class never share a view model.
        key = savedKey != null ? savedKey : presenterClass.getName() + ":" + UUID.randomUUID();
        // ViewModelProvider returns the instance already stored under this key if there is one,
        // and that is how a recreated fragment finds its old view model.
        presenter = new ViewModelProvider(view).get(key, presenterClass);
        presenter.view = view;
        presenter.onViewAttached(view);
    }

    public final void detach() {
        presenter.onViewDetached(view);
        presenter.view = null;
    }
}
