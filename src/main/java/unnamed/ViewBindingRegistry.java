package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each ColorRole to view classes and the ValueBinder class used for that role on views of
 * that class.
 */
public final class ViewBindingRegistry {
    public static final HashMap<ColorRole, Map<Class<? extends View>, Class<? extends ValueBinder>>> bindings = new HashMap<>();

    static {
        // Every role gets an empty map first, so registerBinding and createBinding find a map for
        // any role. The registrations below must come after this loop.
        for (ColorRole colorRole : ColorRole.values()) {
            bindings.put(colorRole, new HashMap<>());
        }
        registerBinding(ColorRole.VISIBILITY, View.class, VisibilityOption.class);
        registerBinding(ColorRole.TAG, View.class, TagBinding.class);
        registerBinding(ColorRole.ALPHA, View.class, AlphaBinding.class);
        registerBinding(ColorRole.ENABLE, View.class, EnabledBinding.class);
        registerBinding(ColorRole.BACKGROUND, View.class, BackgroundBinding.class);
        registerBinding(ColorRole.CLICK, View.class, OnClickBinding.class);
        registerBinding(ColorRole.CHECKED, View.class, CheckedStateBinder.class);
        // Roles registered on TextView resolve only for TextView and its subclasses. Roles
        // registered on View resolve for any view.
        registerBinding(ColorRole.TEXT_COLOR, TextView.class, TextColorSetter.class);
        registerBinding(ColorRole.TEXT_COLOR_RESOURCE, TextView.class, TextColorSetter.class);
        registerBinding(ColorRole.TEXT_COLOR_INTEGER, TextView.class, TextColorIntegerBinding.class);
        registerBinding(ColorRole.TYPEFACE, TextView.class, TypefaceProperty.class);
        registerBinding(ColorRole.DRAWABLE_LEFT, TextView.class, DrawableLeftBinding.class);
        registerBinding(ColorRole.DRAWABLE_RIGHT, TextView.class, DrawableRightBinding.class);
        registerBinding(ColorRole.DRAWABLE_TOP, TextView.class, DrawableIdProperty.class);
        registerBinding(ColorRole.DRAWABLE_BOTTOM, TextView.class, DrawableBottomBinding.class);
    }

    public static ValueBinder createBinding(ColorRole colorRole, View view) {
        Map<Class<? extends View>, Class<? extends ValueBinder>> registry = bindings.get(colorRole);
        d31.n(registry, "no registry found for '%s' property", colorRole);
        Class<?> cls = view.getClass();
        // The exact class is tried first, then superclasses up to but excluding Object, so the
        // most specific registration wins.
        Class<? extends ValueBinder> field = registry.get(cls);
        if (field == null) {
            // Walk up the view's class hierarchy until a registered binder is found.
            for (Class<?> superClass = view.getClass().getSuperclass(); field == null && superClass != Object.class; superClass = superClass.getSuperclass()) {
                field = registry.get(superClass);
            }
        }
        d31.n(field, "No field for class '%s' or it superclasses found for property '%s'", view.getClass(), colorRole);
        // Each call makes a new binder instance and binds it to the given view.
        ValueBinder binder = (ValueBinder) MethodInvoker.newInstance(field);
        d31.n(view, "view must be not null!");
        binder.target = view;
        return binder;
    }

    public static void registerBinding(ColorRole colorRole, Class<? extends View> viewClass, Class<? extends ValueBinder> binderClass) {
        // A second registration for the same role and view class replaces the first.
        bindings.get(colorRole).put(viewClass, binderClass);
    }
}
