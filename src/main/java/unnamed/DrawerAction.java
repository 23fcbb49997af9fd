package unnamed;

/**
 * Run each time a drawer of MultiDirectionNavigationDrawer opens.
 */
public interface DrawerAction extends Runnable {
}
