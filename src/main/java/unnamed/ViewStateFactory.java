/*
 * Builds a ViewState from events, adding a value from CollectionsUtils.create only when no
 * WorkHandle.Key entry is present.
 */
package unnamed;

/**
 * Factory for constructing {@link ViewState} instances.
 */
public final class ViewStateFactory {
    public static final ViewState create(Events events) {
        ViewState state;
        if (events.get(WorkHandle.Key.INSTANCE) == null) {
            state = new ViewState(events.plus(CollectionsUtils.create()));
        } else {
            state = new ViewState(events);
        }

        return state;
    }
}
