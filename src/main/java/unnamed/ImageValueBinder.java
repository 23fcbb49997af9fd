/*
 * Base for binders whose value appears as an image. setValue only stores the value and leaves the
 * loading to subclasses, which reach the injected messenger through getResourceLoader.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * Value shown as an image in the image view with the given id inside a widget; subclasses load
 * the image through the messenger.
 */
public abstract class ImageValueBinder extends ViewBinder {
    @TypedExtraAnnotation
    private Messenger messenger;

    public final ImageView imageView;
    public Object value;

    public ImageValueBinder(Class valueClass, View widget, int imageViewId) {
        super(valueClass, widget);
        // Looked up once in the widget; it is null if the widget has no view with that id.
        this.imageView = widget.findViewById(imageViewId);
        // Runs with the widget as context and fills messenger before any subclass constructor body
        // uses it.
        InjectionHelper.injectInstance(this, ImageValueBinder.class, widget);
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    public final Messenger getResourceLoader() {
        return messenger;
    }
}
