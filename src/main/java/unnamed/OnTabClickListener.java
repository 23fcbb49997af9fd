/*
 * A single callback; the tab is identified only by its string id.
 */
package unnamed;

/**
 * Told the group (tag) of a toolbar tab the user clicked.
 */
public interface OnTabClickListener {
    void onTabClick(String id);
}
