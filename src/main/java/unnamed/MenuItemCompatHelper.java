/*
 * Static pass-throughs to MenuItem getters and setters for shortcut modifiers, content
 * description, icon tint and tooltip text. Each call goes straight to the platform MenuItem, where
 * these methods exist only from API level 26, so callers must check the SDK level before using
 * them.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

public final class MenuItemCompatHelper {

    public static int getAlphabeticModifiers(MenuItem item) {
        return item.getAlphabeticModifiers();
    }

    public static CharSequence getContentDescription(MenuItem menuItem) {
        return menuItem.getContentDescription();
    }

    public static ColorStateList getIconTintList(MenuItem menuItem) {
        return menuItem.getIconTintList();
    }

    public static PorterDuff.Mode getIconTintMode(MenuItem menuItem) {
        return menuItem.getIconTintMode();
    }

    public static int getNumericModifiers(MenuItem menuItem) {
        return menuItem.getNumericModifiers();
    }

    public static CharSequence getTooltipText(MenuItem menuItem) {
        return menuItem.getTooltipText();
    }

    /**
     * Modifiers are KeyEvent meta-state flags; like every setter here, it returns the MenuItem
     * that the platform call returns, so calls can be chained.
     */
    public static MenuItem setAlphabeticShortcut(MenuItem item, char alphaChar, int alphaModifiers) {
        return item.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static MenuItem setContentDescription(MenuItem menuItem, CharSequence contentDescription) {
        return menuItem.setContentDescription(contentDescription);
    }

    public static MenuItem setIconTintList(MenuItem menuItem, ColorStateList iconTintList) {
        return menuItem.setIconTintList(iconTintList);
    }

    public static MenuItem setIconTintMode(MenuItem menuItem, PorterDuff.Mode iconTintMode) {
        return menuItem.setIconTintMode(iconTintMode);
    }

    public static MenuItem setNumericShortcut(MenuItem item, char numericChar, int numericModifiers) {
        return item.setNumericShortcut(numericChar, numericModifiers);
    }

    /**
     * The order matches the platform call: numeric character, alphabetic character, numeric
     * modifiers, then alphabetic modifiers; swapping the chars or modifiers silently sets the
     * wrong shortcut.
     */
    public static MenuItem setShortcut(
            MenuItem item,
            char numericChar,
            char alphaChar,
            int numericModifiers,
            int alphaModifiers) {
        return item.setShortcut(numericChar, alphaChar, numericModifiers, alphaModifiers);
    }

    public static MenuItem setTooltipText(MenuItem menuItem, CharSequence tooltipText) {
        return menuItem.setTooltipText(tooltipText);
    }
}
