/*
 * Static helpers that wrap one property of one view as a ResponseType, and MarkerResolvers that
 * build such wrappers later, either from a view id or from the host's root view. create picks the
 * declared value class for each property. ViewPropertyValue then switches on the property to read
 * or write the view, so the class a property gets in create must match what its branch in setValue
 * casts to.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Properties of views for bindings, and the resolvers that find their views when a binding is
 * built.
 */
public final class ViewProperties {

    private ViewProperties() {
    }

    /**
     * The property of the view; the text colour properties need a TextView. Visibility and the
     * enabled state take a primitive boolean, so a Boolean source is unboxed by the registry.
     */
    public static ResponseType<?> create(ViewProperty property, View view) {
        switch (property) {
            case VISIBILITY:
                return new ViewPropertyValue<Boolean>(boolean.class, property, view);
            case ENABLED:
                return new ViewPropertyValue<Boolean>(boolean.class, property, view);
            case CLICK:
                return new ViewPropertyValue<View.OnClickListener>(View.OnClickListener.class, property, view);
            default:
                // Every other property, text colours included, is typed Integer; for example,
                // TEXT_COLOR_RESOURCE expects a colour resource id.
                return new ViewPropertyValue<Integer>(Integer.class, property, view);
        }
    }

    /**
     * A Boolean bound here shows the view with this id (true) or hides it (false).
     */
    public static MarkerResolver createVisibilityEvent(int viewId) {
        return new ViewIdBinder(ViewProperty.VISIBILITY, viewId);
    }

    /**
     * A View.OnClickListener bound here becomes the click listener of the view with this id.
     */
    public static MarkerResolver createClickEventWithCount(int viewId) {
        return new ViewIdBinder(ViewProperty.CLICK, viewId);
    }

    /**
     * A View.OnClickListener bound here becomes the click listener of the binding's root view.
     */
    public static MarkerResolver createClickEvent() {
        return new MarkerResolver() {
            @Override
            public ResponseType<?> resolve(BindingHost host) {
                // The view is taken from the host each time resolve runs, not when the resolver is
                // created.
                return create(ViewProperty.CLICK, host.getView());
            }
        };
    }

    /**
     * Writes one property of a view. Only visibility, the enabled state and the text colour can be
     * read back.
     */
    public static final class ViewPropertyValue<T> extends TypedClassRef<T> {

        public final ViewProperty property;

        public final View view;

        public ViewPropertyValue(Class<T> type, ViewProperty property, View view) {
            super(type);
            this.property = property;
            this.view = view;
        }

        @Override
        public T getValue() {
            switch (property) {
                case VISIBILITY:
                    // Any state other than VISIBLE, whether INVISIBLE or GONE, reads as false.
                    return (T) Boolean.valueOf(view.getVisibility() == View.VISIBLE);
                case ENABLED:
                    return (T) Boolean.valueOf(view.isEnabled());
                case TEXT_COLOR:
                    return (T) Integer.valueOf(((TextView) view).getCurrentTextColor());
                default:
                    // CLICK and the remaining properties cannot be read back, so a binding that
                    // reads them gets IllegalStateException.
                    throw new IllegalStateException("View property " + property + " doesn't support value retrieval.");
            }
        }

        /**
         * A null visibility or enabled state reads as false; a null listener removes the listener.
         */
        @Override
        public void setValue(T value) {
            switch (property) {
                case VISIBILITY:
                    // Both false and null map to GONE, never INVISIBLE, so the hidden view gives
                    // up its space in the layout.
                    view.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                    break;
                case ENABLED:
                    view.setEnabled(Boolean.TRUE.equals(value));
                    break;
                case CLICK:
                    // A value that is not a View.OnClickListener throws ClassCastException.
                    view.setOnClickListener((View.OnClickListener) value);
                    break;
                // The value must be a non-null Integer colour, because unboxing null throws
                // NullPointerException, and the view must be a TextView.
                case TEXT_COLOR:
                    ((TextView) view).setTextColor((Integer) value);
                    break;
                // This branch treats the value as a colour resource id and resolves it against the
                // view's context, as TEXT_COLOR_RESOURCE needs. Every constant not listed above,
                // TAG for instance, also lands here, so it too needs a TextView and an Integer.
                default:
                    ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), (Integer) value));
                    break;
            }
        }
    }
}
