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
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * A binding builder over a row view for beans of beanClass, with its first property bound to
     * the view of viewId.
     */
    public static BindingBuilder createBuilder(View view, Class beanClass, String property, int viewId) {
        BindingBuilder builder = new BindingBuilder<>(view);
        builder.setBeanClass(beanClass);
        builder.bindViewProperty(viewId, property);
        return builder;
    }
}
