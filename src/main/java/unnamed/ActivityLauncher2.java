/*
 * Collects launch arguments in put order and turns them into the extras of one intent for the
 * target activity. put appends a value and its matching class to two parallel lists, and build
 * walks them by position: each value goes under its position key and, when an ExtraInject field of
 * the activity takes its type, also under that field's key. TYPES_KEY carries the class names in
 * the same order. start and startForResult each call build anew, so arguments put in between reach
 * the next launch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the intent that opens an activity with launch arguments. Each argument is kept under its
 * position among the arguments put, and TYPES_KEY lists their classes, so that the activity's
 * {@link Inject} fields take them by type and order. An argument that fills one of the activity's
 * {@link ExtraInject} fields (the first one not yet filled, in declaration order, whose type takes
 * it) is also put under that field's extra key.
 */
public final class ActivityLauncher2 {
    /**
     * Resolves to unnamed.ActivityLauncher2.TYPES; the class-name prefix keeps these extras apart
     * from other keys in the same intent.
     */
    public static final String TYPES_KEY = ActivityLauncher2.class.getName() + ".TYPES";

    public final Context context;

    public final Class<?> activityClass;

    public final ArrayList<Object> arguments = new ArrayList<>();

    /**
     * The class each argument is matched by, in the order the arguments were put.
     */
    public final ArrayList<Class<?>> argumentTypes = new ArrayList<>();

    /**
     * The activity or fragment that starts the activity for a result; null when started from the
     * context.
     */
    public Entity entity;

    public ActivityLauncher2(Context context, Class<?> activityClass) {
        this.context = context;
        this.activityClass = activityClass;
    }

    public ActivityLauncher2(Entity entity, Class<?> activityClass) {
        this(entity.getContext(), activityClass);
        this.entity = entity;
    }

    /**
     * Position 0 gives unnamed.ActivityLauncher2.ARGUMENT_0 and position 1 gives ARGUMENT_1, so
     * the reader finds each argument by its index in TYPES_KEY.
     */
    public static String argumentKey(int position) {
        return ActivityLauncher2.class.getName() + ".ARGUMENT_" + position;
    }

    /**
     * The class an argument is matched by; an enum constant with a body counts as its enum.
     */
    public static Class<?> argumentType(Object value) {
        return value instanceof Enum ? ((Enum<?>) value).getDeclaringClass() : value.getClass();
    }

    /**
     * The value must not be null, since its class is read; a null argument needs put(Class,
     * Object).
     */
    public ActivityLauncher2 put(Object value) {
        return put(argumentType(value), value);
    }

    /**
     * Puts an argument under the given type, which the activity's field is matched by; the value
     * may then be null, and the field receives null.
     */
    public ActivityLauncher2 put(Class<?> type, Object value) {
        arguments.add(value);
        argumentTypes.add(type);
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, activityClass);
        Bundle extras = new Bundle();
        // Filled in the same loop as the values, so entry i names the class of ARGUMENT_i.
        String[] types = new String[arguments.size()];
        // The ExtraInject fields still free: a field leaves the list once an argument fills it, so
        // each field takes at most one argument and each argument fills at most one field.
        List<Field> extraFields = new ArrayList<>();
        for (Field field : activityClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(ExtraInject.class)) {
                extraFields.add(field);
            }
        }
        for (int position = 0; position < arguments.size(); position++) {
            Object value = arguments.get(position);
            types[position] = argumentTypes.get(position).getName();
            putValue(extras, argumentKey(position), value);
            for (Field field : extraFields) {
                // With fields title and subtitle, both String and declared in that order, put("A")
                // then put("B") sends A under title and B under subtitle, because title has left
                // the list by the time B is matched.
                if (ActivityArgumentInjector.boxed(field.getType()).isAssignableFrom(argumentTypes.get(position))) {
                    String key = field.getAnnotation(ExtraInject.class).value();
                    putValue(extras, "".equals(key) ? field.getName() : key, value);
                    // The break must follow the remove: continuing the for-each over the changed
                    // list could throw ConcurrentModificationException.
                    extraFields.remove(field);
                    break;
                }
            }
        }
        extras.putStringArray(TYPES_KEY, types);
        intent.putExtras(extras);
        return intent;
    }

    /**
     * A null value is put as a null extra, so that the field it fills receives null.
     */
    public static void putValue(Bundle extras, String key, Object value) {
        if (value == null) {
            extras.putString(key, null);
        } else if (value instanceof Parcelable) {
            // Parcelable is tested before Serializable, so a value that is both travels as a
            // Parcelable.
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else {
            // Protocol objects and screen state are neither: they travel as the app
            // serializer's bytes, which the injector reads back into the field's type.
            extras.putByteArray(key, Serialization.serialize(value));
        }
    }

    public void start() {
        context.startActivity(build());
    }

    /**
     * The result comes back to the entity when there is one, otherwise to the context, which must
     * then be an activity.
     */
    public void startForResult(int requestCode) {
        if (entity != null) {
            entity.startActivityForResult2(build(), requestCode);
        } else {
            ((Activity) context).startActivityForResult(build(), requestCode);
        }
    }
}
