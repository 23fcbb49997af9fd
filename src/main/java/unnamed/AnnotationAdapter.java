/*
 * Serializes an annotation instance into a ValueSink by calling each of its no-argument members
 * through reflection and writing the results. The first write call inspects the annotation's type
 * once, under a lock, and caches its methods together with a matching reader for each; every later
 * call reuses that cache. Each reader invokes its method, converts the result to the sink's form
 * for that return type, and sends invocation failures to throwInvocationError. write then picks a
 * typed form, which may first emit the member names as a header, or an untyped form of name-value
 * pairs closed by an end marker.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class AnnotationAdapter extends AbstractValueWriter {
    /**
     * Receives IllegalAccessException details from the readers at FINE level; the value being read
     * then keeps its default.
     */
    public static final Logger logger = Logger.getLogger(AnnotationAdapter.class.getName());
    /**
     * Shared empty argument array for every reflective call, since all cached methods take no
     * parameters.
     */
    public static final Object[] noArgs = new Object[0];
    /**
     * Set once from the first annotation written; null means the reflective cache has not been
     * built yet.
     */
    public Class annotationType;
    public Method[] methods;
    /**
     * readers[i] serializes the result of methods[i]; both arrays have the same length.
     */
    public ObjectReader[] readers;

    /**
     * Always throws: wraps the cause in AnnotationException, so member size declared in Limit
     * gives a message of "Limit.size(): " followed by the cause's toString.
     */
    public static void throwInvocationError(Method method, Throwable exception) {
        String message = method.getDeclaringClass().getSimpleName() + "." + method.getName() + "(): " + exception;
        throw new AnnotationException(message, exception);
    }

    /**
     * Chooses by return type: int, byte and short share the int reader, float and double the
     * double reader, the four date classes the date reader, and every other type, including char,
     * arrays and nested annotations, the generic ObjectReader.
     */
    public static ObjectReader readerFor(Class<?> type) {
        if (Integer.TYPE.equals(type) || Byte.TYPE.equals(type) || Short.TYPE.equals(type) || Integer.TYPE.equals(type)) {
            return IntegerReader.instance5;
        } else if (Long.TYPE.equals(type)) {
            return LongReader.instance6;
        } else if (Double.TYPE.equals(type) || Float.TYPE.equals(type)) {
            return DoubleReader.instance4;
        } else if (Boolean.TYPE.equals(type)) {
            return BooleanReader.instance2;
        } else if (String.class.equals(type)) {
            return StringReader.instance7;
        } else if (Date.class.equals(type) || java.sql.Date.class.equals(type) || Timestamp.class.equals(type) || Time.class.equals(type)) {
            return DateReader.instance3;
        } else {
            return ObjectReader.instance;
        }
    }

    @Override
    public final void write(ValueSink sink, Object object) {
        // Stops without writing anything when sink.matches reports true for this object.
        if (sink.matches(object)) return;

        Class<?> type = ((Annotation) object).annotationType();

        // The lock lets only one thread build the cache, and the null check inside it limits the
        // build to a single run.
        synchronized (this) {
            if (this.annotationType == null) {
                this.annotationType = type;

                ArrayList<Method> methodList = new ArrayList();
                for (Method method : this.annotationType.getDeclaredMethods()) {
                    // Drops hashCode, toString and annotationType here, and below any method that
                    // takes parameters, such as equals, so only annotation members remain.
                    if (!method.getName().equals("hashCode") && !method.getName().equals("toString")
                            && !method.getName().equals("annotationType")) {
                        Class<?>[] types = method.getParameterTypes();
                        if (types.length == 0) {
                            methodList.add(method);
                            method.setAccessible(true);
                        }
                    }
                }

                if (this.annotationType == null) {
                    throw new IllegalStateException(type.getName() + " is invalid because it does not have a valid annotationType()");
                }

                this.methods = new Method[methodList.size()];
                methodList.toArray(methods);

                readers = new ObjectReader[this.methods.length];
                for (int i = 0; i < this.methods.length; i++) {
                    readers[i] = readerFor(methods[i].getReturnType());
                }
            }
        }

        // lookupId picks the form: below -1 writes name-value pairs; -1 first writes the member
        // count and names (members min and max give 2, "min", "max") and looks the name up again;
        // any other id writes only the values.
        int id = sink.lookupId(this.annotationType.getName());
        if (id < -1) {
            writeUntyped(sink, object);
        } else {
            if (id == -1) {
                sink.onIndexChange(methods.length);
                for (int i = 0; i < methods.length; i++) {
                    sink.writeString(methods[i].getName());
                }
                sink.lookupId(this.annotationType.getName());
            }

            writeTyped(sink, object);
        }
    }

    @Override
    public final void writeTyped(ValueSink sink, Object object) {
        // Writes only the values, in the same order as the names that write emits in its header.
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            readers[i].write(sink, object, method);
        }
    }

    @Override
    public final void writeUntyped(ValueSink sink, Object obj) {
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];

            sink.writeString(method.getName());
            readers[i].write(sink, obj, method);
        }

        sink.writeEnd();
    }

    public static final class DateReader extends ObjectReader {
        public static final DateReader instance3 = new DateReader();

        @Override
        public final void write(ValueSink sink, Object object, Method method) {
            // A null result, or an IllegalAccessException, leads to sink.flush() in place of a
            // value; otherwise the date is written as milliseconds since the epoch through
            // writeLong.
            Date date = null;
            try {
                date = (Date) method.invoke(object, noArgs);
            } catch (InvocationTargetException exception) {
                throwInvocationError(method, exception.getCause());
            } catch (IllegalAccessException exception) {
                logger.log(Level.FINE, exception.toString(), exception);
            }
            if (date == null) {
                sink.flush();
            } else {
                sink.writeLong(date.getTime());
            }
        }
    }

    public static final class StringReader extends ObjectReader {
        public static final StringReader instance7 = new StringReader();


        @Override
        public final void write(ValueSink sink, Object object, Method method) {
            // A null result, or an IllegalAccessException, passes null to writeString.
            String s = null;
            try {
                s = (String) method.invoke(object, noArgs);
            } catch (InvocationTargetException exception) {
                throwInvocationError(method, exception.getCause());
            } catch (IllegalAccessException exception) {
                logger.log(Level.FINE, exception.toString(), exception);
            }
            sink.writeString(s);
        }
    }

    public static final class DoubleReader extends ObjectReader {
        public static final DoubleReader instance4 = new DoubleReader();

        @Override
        public final void write(ValueSink sink, Object object, Method method) {
            // Both float and double results widen to double; 0.0 is written after an
            // IllegalAccessException.
            double v = 0;
            try {
                v = ((Number) method.invoke(object, noArgs)).doubleValue();
            } catch (InvocationTargetException exception) {
                throwInvocationError(method, exception.getCause());
            } catch (IllegalAccessException exception) {
                logger.log(Level.FINE, exception.toString(), exception);
            }
            sink.writeDouble(v);
        }
    }

    public static final class IntegerReader extends ObjectReader {
        public static final IntegerReader instance5 = new IntegerReader();

        @Override
        public final void write(ValueSink sink, Object object, Method method) {
            // byte, short and int results are read through intValue and passed to writeByte; 0 is
            // written after an IllegalAccessException.
            int i = 0;
            try {
                i = ((Number) method.invoke(object, noArgs)).intValue();
            } catch (InvocationTargetException exception) {
                throwInvocationError(method, exception.getCause());
            } catch (IllegalAccessException exception) {
                logger.log(Level.FINE, exception.toString(), exception);
            }
            sink.writeByte(i);
        }
    }

    public static final class LongReader extends ObjectReader {
        public static final LongReader instance6 = new LongReader();

        @Override
        public final void write(ValueSink sink, Object object, Method method) {
            long l = 0;
            try {
                // The boxed result is unboxed straight from Long, matching the long return type
                // this reader is chosen for.
                l = (Long) method.invoke(object, noArgs);
            } catch (InvocationTargetException exception) {
                throwInvocationError(method, exception.getCause());
            } catch (IllegalAccessException exception) {
                logger.log(Level.FINE, exception.toString(), exception);
            }
            sink.writeLongValue(l);
        }
    }

    public static final class BooleanReader extends ObjectReader {
        public static final BooleanReader instance2 = new BooleanReader();


        @Override
        public final void write(ValueSink sink, Object object, Method method) {
            // The boxed result is unboxed straight to boolean; false is written after an
            // IllegalAccessException.
            boolean b = false;
            try {
                b = (Boolean) method.invoke(object, noArgs);
            } catch (InvocationTargetException exception) {
                throwInvocationError(method, exception.getCause());
            } catch (IllegalAccessException exception) {
                logger.log(Level.FINE, exception.toString(), exception);
            }
            sink.writeBoolean(b);
        }
    }

    /**
     * Fallback reader and base class of the typed readers, each of which overrides write
     * completely.
     */
    public static class ObjectReader {
        public static final ObjectReader instance = new ObjectReader();

        public void write(ValueSink sink, Object object, Method method) {
            Object value = null;
            try {
                value = method.invoke(object, noArgs);
            } catch (InvocationTargetException exception) {
                throwInvocationError(method, exception.getCause());
            } catch (IllegalAccessException exception) {
                logger.log(Level.FINE, exception.toString(), exception);
            }

            // Any exception from writeObject is rethrown as AnnotationException naming the
            // member's method.
            try {
                sink.writeObject(value);
            } catch (Exception exception) {
                throwInvocationError(method, exception);
            }
        }
    }
}
