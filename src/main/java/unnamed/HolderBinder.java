/*
 * Declares one call that builds a row's actions, returned as an untyped list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A list row offering actions on its item (shown when the row is swiped or long-pressed).
 */
public interface HolderBinder {

    ArrayList buildActions();
}
