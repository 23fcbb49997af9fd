package unnamed;

/**
 * Declares open and close notifications, and each one receives the same two arguments.
 */
public interface MenuCallback {
    void onMenuOpened(androidx.appcompat.view.menu.f menu, androidx.appcompat.view.menu.h item);

    void onMenuClosed(androidx.appcompat.view.menu.f menu, androidx.appcompat.view.menu.h item);
}
