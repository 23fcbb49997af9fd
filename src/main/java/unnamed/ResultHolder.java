/*
 * Entries store a Supplier rather than a value, so each read calls it afresh.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * Rows of results, each giving its value on request.
 */
public final class ResultHolder {

    public static final class Entry {
        public final Supplier<?> value;

        public Entry(Supplier<?> value) {
            this.value = value;
        }
    }
}
