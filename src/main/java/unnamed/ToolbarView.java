/*
 * Two setters only: the current group as a string, and one tab click listener.
 */
package unnamed;

/**
 * A navigation toolbar (or one of its tabs) that marks the current navigation group and reports
 * clicks on its tabs.
 */
public interface ToolbarView {
    void setGroup(String group);

    void setOnTabClickListener(OnTabClickListener listener);
}
