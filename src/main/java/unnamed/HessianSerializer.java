/*
 * Serializes objects to streams and reads them back with Hessian, leaving subclasses to choose the
 * concrete reader and writer. Both directions fetch the shared serializer factory first, and it is
 * rebuilt only when a different classLoader has been set. Any IOException or HessianException
 * comes back wrapped in a ClientRuntimeException. write and read just delegate to serialize and
 * deserialize.
 */
package unnamed;

import com.caucho.hessian.HessianException;
import com.caucho.hessian.io.AbstractHessianInput;
import com.caucho.hessian.io.AbstractHessianOutput;
import com.elvonix.serialization.hessian.serializerfactory.FixedSerializerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hessian-based implementation of {@link Serializer}.<br>
 * Problems on serialization and deserialization are wrapped into {@link ClientRuntimeException} and rethrown.
 */
public abstract class HessianSerializer implements Serializer, StreamSerializer {

    static {
        // Runs once when the class loads, before any instance exists; as a JVM-wide system
        // property, it also applies beyond this class.
        System.setProperty("com.caucho.hessian.unsafe", "false");
    }

    /**
     * Classloader for the serializer factory. If it's null the thread context classloader is used.
     */
    public ClassLoader classLoader;

    public FixedSerializerFactory serializerFactory;

    public HessianSerializer() {
        // classLoader is still null at this point, so the first factory always uses the thread
        // context class loader.
        final ClassLoader classLoader = this.classLoader != null ? this.classLoader : Thread.currentThread().getContextClassLoader();
        this.serializerFactory = new FixedSerializerFactory(classLoader);
        // Lets objects that do not implement Serializable be written and read.
        serializerFactory.setAllowNonSerializable(true);
    }

    /**
     * The factory for readers and writers, built again with {@link #classLoader} once that is set to another loader.
     */
    private FixedSerializerFactory getSerializerFactory() {
        // Setting classLoader back to null keeps the last factory rather than going back to the
        // context loader.
        if (classLoader != null && serializerFactory.getClassLoader() != classLoader) {
            serializerFactory = new FixedSerializerFactory(classLoader);
            serializerFactory.setAllowNonSerializable(true);
        }
        return serializerFactory;
    }

    public abstract AbstractHessianInput createReader(InputStream stream);

    public abstract AbstractHessianOutput createWriter(OutputStream stream);

    @Override
    public final Object deserialize(InputStream stream) {
        try {
            if (false) {
                throw (IOException) null;
            }
            AbstractHessianInput reader = createReader(stream);
            reader.setSerializerFactory(getSerializerFactory());

            return reader.readObject();
        } catch (IOException e) {
            throw new ClientRuntimeException("Can't deserialize data from stream.", e);
        } catch (HessianException e) {
            throw new ClientRuntimeException("Can't deserialize data from stream.", e);
        }
    }

    @Override
    public final void serialize(OutputStream stream, Object object) {
        try {
            final AbstractHessianOutput writer = createWriter(stream);
            writer.setSerializerFactory(getSerializerFactory());
            writer.writeObject(object);
            // Flushes so buffered output reaches the stream; the stream is not closed here.
            writer.flush();
        } catch (IOException e) {
            throw new ClientRuntimeException("Can't serialize object '" + describeObject(object) + "'", e);
        } catch (HessianException e) {
            throw new ClientRuntimeException("Can't serialize object '" + describeObject(object) + "'", e);
        }
    }

    @Override
    public final void write(OutputStream stream, Object source) {
        serialize(stream, source);
    }

    @Override
    public final <T> T read(InputStream stream) {
        // Unchecked cast: a wrong type shows up as a ClassCastException where the caller assigns
        // the result.
        return (T) deserialize(stream);
    }

    public static String describeObject(Object obj) {
        if (obj == null) {
            return "null";
        }
        // For example, an ArrayList might print as java.util.ArrayList@366712642, with the
        // identity hash in decimal.
        return obj.getClass().getName() + '@' + System.identityHashCode(obj);
    }
}
