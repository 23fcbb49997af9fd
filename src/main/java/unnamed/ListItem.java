/*
 * The layout id is fixed for each row; subclasses supply execute from Action.
 */
package unnamed;

/**
 * Row of an actions list: the layout the row is shown with and the action it runs when chosen.
 */
public abstract class ListItem implements Action {

    public final int layoutId;

    public ListItem(int layoutId) {
        this.layoutId = layoutId;
    }
}
