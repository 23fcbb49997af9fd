/*
 * One callback that carries the newly set date.
 */
package unnamed;

import java.util.Date;

/**
 * Told the date a date picker now holds, each time it is set (null when it is cleared).
 */
public interface DataChangeListener {
    void onDataChanged(Date date);
}
