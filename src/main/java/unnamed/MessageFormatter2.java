/*
 * Two static helpers behind a private constructor. concat builds a string from any number of
 * parts. createBuilder prepares a BindingBuilder over a row, with the bean class set and one
 * property bound to a view id.
 */
package unnamed;

import android.view.View;

/**
 * Joins message parts into one string.
 */
public final class MessageFormatter2 {

    private MessageFormatter2() {
    }

    /**
     * Appends the string form of each part in order; a null part appears as "null".
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // append(Object) uses String.valueOf, which is why a null part becomes "null"; e.g.
            // concat("a", null, 1) gives "anull1". Passing a null array instead of parts throws
            // NullPointerException at the loop.
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * A binding builder over the row for beans of the class, with the property already bound to the
     * view with the id (the converter set next applies to it).
     */
    public static <T> BindingBuilder<T> createBuilder(View row, Class<T> beanClass, String property, int viewId) {
        BindingBuilder<T> builder = new BindingBuilder<>(row);
        builder.setBeanClass(beanClass);
        builder.bindViewProperty(viewId, property);
        return builder;
    }
}
