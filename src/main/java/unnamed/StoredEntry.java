/*
 * Only timestamp and payload are fixed; owner starts null, valid starts true and dirty starts
 * false until other code changes them.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/**
 * The fallback timer of a step: after timestamp milliseconds the payload runs if the entry is still
 * valid; an entry that fires while not valid is only marked dirty. owner is the job that waits.
 */
public final class StoredEntry {
    public final long timestamp;
    public final Function0<?> payload;
    public Job owner;
    public boolean valid = true;
    public boolean dirty;

    public StoredEntry(long timestamp, Function0<?> payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
