/*
 * Injects launch arguments into annotated activity fields by matching types. processField reads
 * the class names stored under ActivityLauncher2.TYPES_KEY, and uses sameTypeFields to rank the
 * field among the class's Inject fields of the same boxed type. It then walks the argument types
 * and assigns the argument found at the matching rank. boxed lets primitive fields match their
 * wrapper argument types.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fills {@link Inject} fields from the launch arguments that {@link ActivityLauncher2} put into
 * the activity's intent. The n-th field of a type, unordered fields first and then by order(),
 * takes the n-th argument of that type.
 */
public final class ActivityArgumentInjector extends AnnotationHandlerBase<Inject> {
    public ActivityArgumentInjector(Class annotationClass) {
        super(annotationClass);
    }

    @Override
    public final void processField(Object target, Field field, Inject annotation, BindingContext.Listener listener) {
        // Only an Activity has the intent that carries the arguments, so any other target is
        // rejected outright.
        if (!(listener.target instanceof Activity)) {
            throw new IllegalArgumentException("Inject is supported only for activity context! Your context: " + listener.target);
        }
        Bundle extras = ((Activity) listener.target).getIntent().getExtras();
        // An activity opened without launch arguments keeps its fields as they are.
        if (extras == null || !extras.containsKey(ActivityLauncher2.TYPES_KEY)) {
            return;
        }
        Class<?> fieldType = boxed(field.getType());
        // Rank of this field among the same-type Inject fields; with two String fields of order 0
        // and 1, the second gets rank 1.
        int rank = sameTypeFields(field.getDeclaringClass(), fieldType).indexOf(field);
        String[] types = extras.getStringArray(ActivityLauncher2.TYPES_KEY);
        ClassLoader classLoader = field.getDeclaringClass().getClassLoader();
        // When there are fewer matching arguments than the rank requires, the loop ends without
        // assigning, and the field is left unchanged.
        for (int position = 0; position < types.length; position++) {
            Class<?> argumentType;
            try {
                // With initialize set to false, the class loads without running its static
                // initializers; the declaring class's loader resolves the name.
                argumentType = Class.forName(types[position], false, classLoader);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Launch argument class '" + types[position] + "' not found", e);
            }
            // Counts down rank only on assignable types, since && skips the decrement otherwise.
            // For arguments String, Integer, String and rank 1: the first String moves rank to 0,
            // Integer is skipped, and the second String matches. Arguments of a subtype also count
            // here.
            if (fieldType.isAssignableFrom(argumentType) && rank-- == 0) {
                // The value is read under the key for the argument's position, not under the
                // field's rank.
                InjectorHelper.setField(target, extras.get(ActivityLauncher2.argumentKey(position)), field);
                return;
            }
        }
    }

    /**
     * The class's Inject fields of the given type, stable-sorted by order().
     */
    public static List<Field> sameTypeFields(Class<?> type, Class<?> fieldType) {
        List<Field> fields = new ArrayList<>();
        for (Field candidate : type.getDeclaredFields()) {
            // Types are compared exactly after boxing, so an int field and an Integer field share
            // one ranking, while a subclass type does not join it.
            if (candidate.isAnnotationPresent(Inject.class) && boxed(candidate.getType()) == fieldType) {
                fields.add(candidate);
            }
        }
        // Collections.sort is stable, so fields with equal order() keep the order that
        // getDeclaredFields returned.
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field first, Field second) {
                return Integer.compare(first.getAnnotation(Inject.class).order(), second.getAnnotation(Inject.class).order());
            }
        });
        return fields;
    }

    public static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else {
            // After the seven checks above, char is the only primitive a field can still have.
            return Character.class;
        }
    }
}
