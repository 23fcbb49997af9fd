/*
 * Creates ValueBinder instances for a view and a ViewProperty: a static table filled once at class
 * load registers binder classes against View or TextView, and createBinding finds one for the
 * view's class or nearest ancestor, instantiates it through MethodInvoker.newInstance and sets its
 * view field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import com.google.common.base.Preconditions;

/**
 * Maps each ViewProperty to view classes and the ValueBinder class used for that role on views of
 * that class.
 */
public final class ViewBindingRegistry {
    public static final HashMap<ViewProperty, Map<Class<? extends View>, Class<? extends ValueBinder>>> bindings = new HashMap<>();

    static {
        // Every ViewProperty gets an empty map first, so both registerBinding and createBinding
        // find a map for any property, even one with no registrations.
        for (ViewProperty colorRole : ViewProperty.values()) {
            bindings.put(colorRole, new HashMap<>());
        }
        registerBinding(ViewProperty.VISIBILITY, View.class, VisibilityOption.class);
        registerBinding(ViewProperty.TAG, View.class, TagBinding.class);
        registerBinding(ViewProperty.ALPHA, View.class, AlphaBinding.class);
        registerBinding(ViewProperty.ENABLED, View.class, EnabledBinding.class);
        registerBinding(ViewProperty.BACKGROUND, View.class, BackgroundBinding.class);
        registerBinding(ViewProperty.CLICK, View.class, OnClickBinding.class);
        registerBinding(ViewProperty.CHECKED, View.class, CheckedStateBinder.class);
        // TEXT_COLOR and TEXT_COLOR_RESOURCE share TextColorSetter; the text properties are
        // registered only for TextView and its subclasses.
        registerBinding(ViewProperty.TEXT_COLOR, TextView.class, TextColorSetter.class);
        registerBinding(ViewProperty.TEXT_COLOR_RESOURCE, TextView.class, TextColorSetter.class);
        registerBinding(ViewProperty.TEXT_COLOR_INTEGER, TextView.class, TextColorIntegerBinding.class);
        registerBinding(ViewProperty.TYPEFACE, TextView.class, TypefaceProperty.class);
        registerBinding(ViewProperty.DRAWABLE_LEFT, TextView.class, DrawableLeftBinding.class);
        registerBinding(ViewProperty.DRAWABLE_RIGHT, TextView.class, DrawableRightBinding.class);
        registerBinding(ViewProperty.DRAWABLE_TOP, TextView.class, DrawableIdProperty.class);
        registerBinding(ViewProperty.DRAWABLE_BOTTOM, TextView.class, DrawableBottomBinding.class);
    }

    public static ValueBinder createBinding(ViewProperty colorRole, View view) {
        Map<Class<? extends View>, Class<? extends ValueBinder>> registry = bindings.get(colorRole);
        // Only a null property can miss here, since every enum value has a map.
        Preconditions.checkNotNull(registry, "no registry found for '%s' property", colorRole);
        Class<?> cls = view.getClass();
        Class<? extends ValueBinder> field = registry.get(cls);
        // E.g. a Button asked for VISIBILITY has no exact entry, so the walk tries TextView, then
        // View, where VisibilityOption is found; it stops before Object.
        if (field == null) {
            // Walk up the view's class hierarchy until a registered binder is found.
            for (Class<?> superClass = view.getClass().getSuperclass(); field == null && superClass != Object.class; superClass = superClass.getSuperclass()) {
                field = registry.get(superClass);
            }
        }
        // A view with no registered ancestor, such as a non-TextView asked for TEXT_COLOR, fails
        // here with NullPointerException.
        Preconditions.checkNotNull(field, "No field for class '%s' or it superclasses found for property '%s'", view.getClass(), colorRole);
        ValueBinder binder = (ValueBinder) MethodInvoker.newInstance(field);
        Preconditions.checkNotNull(view, "view must be not null!");
        binder.view = view;
        return binder;
    }

    public static void registerBinding(ViewProperty colorRole, Class<? extends View> viewClass, Class<? extends ValueBinder> binderClass) {
        // A second registration for the same property and view class replaces the first.
        bindings.get(colorRole).put(viewClass, binderClass);
    }
}
