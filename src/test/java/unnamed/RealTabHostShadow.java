/*
 * Robolectric shadows for TabHost and TabSpec that forward addTab, setIndicator and setContent to
 * the framework code through @Direct reflector interfaces, past Robolectric's own shadows.
 */
package unnamed;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's TabHost shadow adds a tab's indicator to the host itself, which re-enters hosts that
 * turn added children into tabs (SimpleTabLayout); with these the tabs are added as on a device.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    /**
     * Robolectric injects the TabHost this shadow belongs to.
     */
    @RealObject
    private TabHost realTabHost;

    @Implementation
    protected void addTab(TabHost.TabSpec spec) {
        // The reflector's @Direct method calls the framework's TabHost.addTab; calling
        // realTabHost.addTab(spec) here would dispatch back into this shadow and recurse.
        reflector(TabHostReflector.class, realTabHost).addTab(spec);
    }

    @ForType(TabHost.class)
    interface TabHostReflector {
        @Direct
        void addTab(TabHost.TabSpec spec);
    }

    /**
     * The framework's addTab builds the tab from what setIndicator and setContent record on the
     * spec, so these too run the framework code.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpecShadow {

        @RealObject
        private TabHost.TabSpec realTabSpec;

        @Implementation
        protected TabHost.TabSpec setIndicator(View view) {
            return reflector(TabSpecReflector.class, realTabSpec).setIndicator(view);
        }

        @Implementation
        protected TabHost.TabSpec setContent(int viewId) {
            return reflector(TabSpecReflector.class, realTabSpec).setContent(viewId);
        }
    }

    @ForType(TabHost.TabSpec.class)
    interface TabSpecReflector {
        @Direct
        TabHost.TabSpec setIndicator(View view);

        @Direct
        TabHost.TabSpec setContent(int viewId);
    }
}
