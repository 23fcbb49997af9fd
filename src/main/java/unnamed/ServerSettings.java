/*
 * Immutable holder of one int page size with a getter. The value is not range-checked, so zero or
 * a negative number passes through unchanged.
 */
package unnamed;

/**
 * Settings the list screens share with the bank's server: the number of items a screen asks for
 * in one page.
 */
public final class ServerSettings {
    public final int defaultPageSize;

    public ServerSettings(int defaultPageSize) {
        this.defaultPageSize = defaultPageSize;
    }

    public int getDefaultPageSize() {
        return defaultPageSize;
    }
}
