/*
 * isMain is true for MAIN and false for CHECKABLE.
 */
package unnamed;

/**
 * Mode of a list whose rows can be checked: MAIN shows the rows for opening, CHECKABLE lets the
 * user check rows to act on them together.
 */
public enum ViewState {
    MAIN,
    CHECKABLE;

    public boolean isMain() {
        return this == MAIN;
    }
}
