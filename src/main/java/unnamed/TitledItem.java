/*
 * Contract for items that expose a title and an Action entry.
 */
package unnamed;

public interface TitledItem {

    Action getEntry();

    CharSequence getTitle();
}
