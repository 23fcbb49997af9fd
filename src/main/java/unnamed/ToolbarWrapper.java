/*
 * Toolbar operations covering the overflow menu, the menu and its callback, the window callback,
 * the window title and the icon resource.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

public interface ToolbarWrapper {
    boolean canShowOverflowMenu();

    boolean isOverflowMenuShowing();

    boolean hideOverflowMenu();

    boolean showOverflowMenu();

    boolean hasExpandedActionView();

    void setIconResource(int resId);

    void dismissPopupMenus();

    void setMenuPrepared();

    void setMenu(Menu menu, androidx.appcompat.view.menu.j.a cb);

    void setWindowCallback(Window.Callback cb);

    void setWindowTitle(CharSequence title);
}
