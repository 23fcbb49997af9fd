package unnamed;

import android.view.SubMenu;

/**
 * Подменю с расширенным API меню.
 */
public interface NavSubMenu extends ExtendedMenu, SubMenu { }
