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

/**
 * One wrapper behind several interfaces. Each method casts value to the type it needs, so calling
 * a method that does not match the wrapped object throws ClassCastException.
 */
public final class WrappedValue implements Predicate2, ByteTransformer, ObjectConstructor {

    public Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean test(Object obj) {
        return ((Set) value).contains(ProductTypeMto.valueOf(((ProductMto) obj).getClass()));
    }

    @Override
    public byte[] toBytes() {
        return ((ByteTransformer) value).toBytes();
    }

    @Override
    public byte[] transform(byte[] data) {
        ByteTransformer obj = (ByteTransformer) value;
        byte[] array = obj.transform(data);
        if (ResponseVerifier.isSuccessResponse(array, StatusWord.SW_6C)) {
            // resend the command with the expected length reported in SW2
            data[data.length - 1] = array[array.length - 1];
            return obj.transform(data);
        } else if (ResponseVerifier.isSuccessResponse(array, StatusWord.SW_61)) {
            // fetch the remaining response bytes announced in SW2
            CardCommand command = CardCommand.GET_RESPONSE;
            // The last byte of the response is SW2.
            byte remaining = array[array.length - 1];
            int cla = command.getCla();
            int ins = command.getIns();
            int p1 = command.getP1();
            int p2 = command.getP2();
            byte[] apdu = new byte[5];
            apdu[0] = (byte) cla;
            apdu[1] = (byte) ins;
            apdu[2] = (byte) p1;
            apdu[3] = (byte) p2;
            // apdu[4] starts at 0, so after this it holds exactly the remaining count.
            apdu[4] += (byte) remaining;
            // Only one GET RESPONSE is sent, and its result is returned as it is.
            array = obj.transform(apdu);
        }
        return array;
    }

    public void addItem(Object obj) {
        ((ArrayList) value).add(obj);
    }

    public ContextProperty createField(String str) {
        // The field's type comes from a reflective lookup on the wrapped Class. The delegate
        // starts with no context object.
        ContextValueDelegate delegate = new ContextValueDelegate<>(MethodInvoker.findField(str, (Class) value).getType());
        delegate.key = str;
        delegate.contextObject = null;
        return delegate;
    }

    public void spreadInto(Object obj) {
        if (obj == null) {
            return;
        }
        ArrayList arrayList = (ArrayList) value;
        if (obj instanceof Object[]) {
            Object[] items = (Object[]) obj;
            // An empty array adds nothing. Otherwise capacity is reserved once before the bulk
            // add.
            if (items.length > 0) {
                arrayList.ensureCapacity(arrayList.size() + items.length);
                Collections.addAll(arrayList, items);
                return;
            }
            return;
        }

        // Collection must be checked before Iterable, because every Collection is Iterable and
        // should take the bulk addAll path.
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
            // Any other type throws here, including Map and a single plain object.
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
        if (!(param instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + param.toString());
        }
        // Takes the first type argument, so EnumSet<Color> gives Color.class. A wildcard or a type
        // variable is rejected.
        Type type = ((ParameterizedType) param).getActualTypeArguments()[0];
        if (!(type instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + param.toString());
        }
        return EnumSet.noneOf((Class) type);
    }


    public void postDelayed2(Runnable runnable, long delayMillis) {
        ((Handler) this.value).postDelayed(runnable, delayMillis);
    }

    /**
     * Builds the backing list that addItem and spreadInto append to.
     */
    public WrappedValue(int capacity) {
        value = new ArrayList<>(capacity);
    }

    /**
     * Leaves value null.
     */
    public WrappedValue() {

    }
}
