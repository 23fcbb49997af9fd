/*
 * An immutable label-and-context pair behind the Labeled2 getters.
 */
package unnamed;

/**
 * A validation error: the message to show and the field it belongs to.
 */
public final class NamedContext implements Labeled2 {
    public final String label;
    /**
     * Marked transient, so Java serialization leaves it out: a deserialized copy keeps the label
     * but has a null context.
     */
    public final transient Object context;

    public NamedContext(String label, Object context) {
        this.label = label;
        this.context = context;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public Object getContext() {
        return context;
    }
}
