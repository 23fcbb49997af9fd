/*
 * Carries a single boolean set once at construction and never changed.
 */
package unnamed;

public final class FlagHolder {

    public final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
