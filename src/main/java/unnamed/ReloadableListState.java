/*
 * A mutable, all-public record whose list and flags are changed in place. Being Serializable lets
 * it be saved together with its items, which must be serializable too.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a paged list has loaded so far and where its loading stands; kept across a restore of the
 * list's instance state.
 */
public final class ReloadableListState<T> implements Serializable {

    public final ArrayList<T> items = new ArrayList<>();

    /**
     * How many items the server has handed over, which is the offset of the next part.
     */
    public int loadedCount;

    public boolean hasMore;

    public boolean loadError;

    public boolean requestInProgress;

    public boolean awaitingData;

    public boolean resetPending;

    /**
     * Only the count is set; every flag starts false and the list starts empty.
     */
    public ReloadableListState(int loadedCount) {
        this.loadedCount = loadedCount;
    }
}
