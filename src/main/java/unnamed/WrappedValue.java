/*
 * Holds one untyped value and offers operations that each cast it to a different type: a Set of
 * product types for test, an ArrayList for addItem and spreadInto, a Class for createField, a
 * Handler for posting and cancelling callbacks, a File, and a Type for construct. Which methods
 * work depends on what the instance was built with, and calling one that expects another type
 * throws ClassCastException. The int constructor creates the ArrayList the list methods use. The
 * no-argument constructor leaves value null until the public field is assigned.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.os.Handler;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ru.belnovia.dbo.client.protocol.product.ProductMto;
import ru.belnovia.dbo.client.protocol.product.ProductTypeMto;

public final class WrappedValue implements Predicate2, ObjectConstructor {

    public Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean test(Object obj) {
        // Maps the product's runtime class to a ProductTypeMto through valueOf, then checks that
        // the wrapped set contains it.
        return ((Set) value).contains(ProductTypeMto.valueOf(((ProductMto) obj).getClass()));
    }

    public void addItem(Object obj) {
        ((ArrayList) value).add(obj);
    }

    public ContextProperty createField(String str) {
        // The delegate is typed by the field named str on the wrapped class; its key is that name
        // and it starts with no context object.
        ContextValueDelegate delegate = new ContextValueDelegate<>(MethodInvoker.findField(str, (Class) value).getType());
        delegate.key = str;
        delegate.contextObject = null;
        return delegate;
    }

    public void spreadInto(Object obj) {
        // Null adds nothing.
        if (obj == null) {
            return;
        }
        ArrayList arrayList = (ArrayList) value;
        if (obj instanceof Object[]) {
            Object[] items = (Object[]) obj;
            // An empty array returns with the list unchanged; otherwise capacity grows once before
            // copying, e.g. size 3 plus 4 items reserves at least 7.
            if (items.length > 0) {
                arrayList.ensureCapacity(arrayList.size() + items.length);
                Collections.addAll(arrayList, items);
                return;
            }
            return;
        }

        // Collection is tested before Iterable because every Collection is also Iterable and
        // addAll copies in bulk; an Iterator is drained and so consumed.
        if (obj instanceof Collection) {
            arrayList.addAll((Collection) obj);
        } else if (obj instanceof Iterable) {
            for (Object o2 : (Iterable) obj) {
                arrayList.add(o2);
            }
        } else if (obj instanceof Iterator) {
            Iterator objIt = (Iterator) obj;
            while (objIt.hasNext()) {
                arrayList.add(objIt.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + ((Object) obj.getClass()));
        }
    }


    public void cancelCallbacks(Runnable runnable) {
        ((Handler) value).removeCallbacks(runnable);
    }

    public File getFile() {
        return (File) value;
    }




    @Override
    public Object construct() {
        Type param = (Type) value;
        // Expects a parameterized type such as EnumSet<TimeUnit>, which yields
        // EnumSet.noneOf(TimeUnit.class). A raw type, or a first argument that is not a Class such
        // as a wildcard, throws JsonIOException.
        if (!(param instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + param.toString());
        }
        Type type = ((ParameterizedType) param).getActualTypeArguments()[0];
        if (!(type instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + param.toString());
        }
        return EnumSet.noneOf((Class) type);
    }


    public void postDelayed2(Runnable runnable, long delayMillis) {
        ((Handler) this.value).postDelayed(runnable, delayMillis);
    }

    public WrappedValue(int capacity) {
        // The capacity only presizes the list; it starts empty.
        value = new ArrayList<>(capacity);
    }

    public WrappedValue() {

    }
}
