/*
 * Inflates the widgets tab layout straight into a given parent and collects its recycler and save
 * button into a binding whose root is that parent. A missing view fails at once with a
 * NullPointerException naming the absent view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrotec.android.recycler.CustomRecyclerView;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;

/**
 * Views of the dashboard settings' widgets tab (widgets_settings_tab), inflated into the tab
 * itself.
 */
public final class WidgetsSettingsTabBinding {

    public final ViewGroup root;

    public final CustomRecyclerView recycler;

    public final CustomStateButton saveButton;

    public WidgetsSettingsTabBinding(ViewGroup root, CustomRecyclerView recycler, CustomStateButton saveButton) {
        this.root = root;
        this.recycler = recycler;
        this.saveButton = saveButton;
    }

    public static WidgetsSettingsTabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing a parent attaches the inflated views to it, which is why the parent itself
        // serves as the root.
        inflater.inflate(R.layout.widgets_settings_tab, parent);
        int id = R.id.recycler;
        // id always holds the id last looked up, so when only the save button is missing the
        // message names saveButton rather than recycler.
        CustomRecyclerView recycler = (CustomRecyclerView) ViewFinder.findViewByIdRecursive(id, parent);
        if (recycler != null) {
            id = R.id.saveButton;
            CustomStateButton saveButton = (CustomStateButton) ViewFinder.findViewByIdRecursive(id, parent);
            if (saveButton != null) {
                return new WidgetsSettingsTabBinding(parent, recycler, saveButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }
}
