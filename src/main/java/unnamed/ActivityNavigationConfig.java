/*
 * Maps each constant of the section enum to the root activity that shows it, with one constant as
 * the default; put calls chain to fill the map after construction.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;

/**
 * Root activities of a navigator by section: the section enum, its default section and the
 * activity of each section.
 */
public final class ActivityNavigationConfig {

    public final Class<? extends Enum> roleType;

    public final Enum defaultRole;

    public final HashMap<Enum, Class<? extends Activity>> activitiesByRole;

    public ActivityNavigationConfig(Class<? extends Enum> roleType, Enum defaultRole) {
        this.roleType = roleType;
        this.defaultRole = defaultRole;
        this.activitiesByRole = new HashMap<>();
    }

    /**
     * Returns this for chaining; a second put for the same section replaces its activity.
     */
    public final ActivityNavigationConfig put(Enum role, Class<? extends Activity> activity) {
        activitiesByRole.put(role, activity);
        return this;
    }
}
