/*
 * Adds read and write access to the selected tab, as an int index, to Refreshable.
 */
package unnamed;

/**
 * A refreshable part with tabs: the selected tab can be read and restored.
 */
public interface TabbedRefreshable extends Refreshable {
    int getCurrentTab();

    void setCurrentTab(int tab);
}
