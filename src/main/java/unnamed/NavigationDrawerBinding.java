/*
 * Holds the drawer and its three FrameLayout slots. inflate() adds the layout's views directly
 * into the given DrawerLayout and then looks the slots up inside it, so the drawer itself is the
 * binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import ru.belnovia.dbo.client.android.R;

/**
 * Views of MultiDirectionNavigationDrawer (multi_direction_navigation_drawer, merged into the drawer
 * itself): the content area and the two menus.
 */
public final class NavigationDrawerBinding {
    public final DrawerLayout drawer;
    public final FrameLayout content;
    public final FrameLayout primaryMenu;
    public final FrameLayout secondaryMenu;

    public NavigationDrawerBinding(DrawerLayout drawer, FrameLayout content, FrameLayout primaryMenu, FrameLayout secondaryMenu) {
        this.drawer = drawer;
        this.content = content;
        this.primaryMenu = primaryMenu;
        this.secondaryMenu = secondaryMenu;
    }

    public static NavigationDrawerBinding inflate(LayoutInflater inflater, DrawerLayout parent) {
        if (parent == null) {
            // A null parent fails here with the parameter's name, before the inflater is reached.
            throw new NullPointerException("parent");
        }
        // With a non-null root, the inflater attaches the inflated views to parent, which merged
        // layouts require.
        inflater.inflate(R.layout.multi_direction_navigation_drawer, parent);
        // findViewById returns null for a missing id, and a view of another type fails the
        // FrameLayout cast.
        return new NavigationDrawerBinding(parent,
                (FrameLayout) parent.findViewById(R.id.drawerContent),
                (FrameLayout) parent.findViewById(R.id.drawerPrimaryMenu),
                (FrameLayout) parent.findViewById(R.id.drawerSecondaryMenu));
    }
}
