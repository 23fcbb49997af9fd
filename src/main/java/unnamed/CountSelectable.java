/*
 * Holds a fixed entry count, set once when the object is built.
 */
package unnamed;

/**
 * Selects the last {@code count} entries instead of a period.
 */
public final class CountSelectable implements Selectable {
    public final int count;

    public CountSelectable(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
