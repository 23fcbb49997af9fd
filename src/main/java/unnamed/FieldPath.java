/*
 * Dotted path stored as a list of names: parse splits on dots, subPath copies a slice into a new
 * path, and toString joins the names back with dots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dotted path of field names, e.g. "value.id".
 */
public final class FieldPath {
    public final List<String> parts;

    public FieldPath(List<String> parts) {
        this.parts = parts;
    }

    public static FieldPath parse(String path) {
        // String.split drops trailing empty names, so "a.b." parses to two names.
        return new FieldPath(new ArrayList<>(Arrays.asList(path.split("\\."))));
    }

    public final String get(int index) {
        return parts.get(index);
    }

    /**
     * The parts from {@code from} (inclusive) to {@code to} (exclusive).
     */
    public final FieldPath subPath(int from, int to) {
        // The slice is copied, so the new path does not follow later changes to this path's list;
        // for example, "value.id" with subPath(1, 2) gives "id".
        return new FieldPath(new ArrayList<>(parts.subList(from, to)));
    }

    public final String toString() {
        return String.join(".", parts);
    }
}
