/*
 * Binds any Object value to the bound view, replacing its tag on every set.
 */
package unnamed;

/**
 * Sets the view's tag; null clears it.
 */
public final class TagBinding extends ValueBinder {

    public TagBinding() {
        super(Object.class);
    }

    @Override
    public final void setValue(Object value) {
        view.setTag(value);
    }
}
