/*
 * Turns keys into bytes and back through a stream serializer, builds an HMAC, and sends a one-way
 * binder request whose result is completed at once. Every role shares the final value field, set
 * once by the constructor for that role and cast where used.
 */
package unnamed;

import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.common.base.Preconditions;
import com.welrotec.android.secured.SerializablePrivateKeyImpl;
import com.welrotec.android.secured.SerializableRSAPublicKey;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ru.belnovia.dbo.client.android.ui.support.DisableSwipeCustomRecyclerView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * The other roles of KeyStoreAdapter (the key serializer of the key storage, a recycler view
 * binding, the state store or service, the HMAC and a Play services call), whose types no class
 * holds.
 */
public final class KeyStoreAdapter implements ClientCall {

    public final Object value;

    /**
     * Private keys are checked first; a key that is neither private nor public, such as a secret
     * key, leaves null and fails the null check below.
     */
    public byte[] serializeKey(final Key key) {
        final Object serializable;
        if (key instanceof PrivateKey) {
            serializable = new SerializablePrivateKeyImpl((PrivateKey)key);
        } else if (key instanceof PublicKey) {
            serializable = new SerializableRSAPublicKey((PublicKey)key);
        } else {
            serializable = null;
        }

        Preconditions.checkNotNull(serializable, "Unable to serialize 'null' key entry");
        try {
            return ParameterUtils.serialize((StreamSerializer)this.value, serializable);
        } catch (IOException e) {
            // IO failures come back as an unchecked KeySerializationException that keeps the
            // cause.
            throw new KeySerializationException("Unable to serialize key", e);
        }
    }

    public Key deserializeKey(byte[] bArr) {
        try {
            return (Key) ParameterUtils.deserialize((StreamSerializer) this.value, bArr);
        } catch (IOException e) {
            throw new KeySerializationException("Unable to deserialize key entry", e);
        }
    }

    /**
     * Only the text view is kept; the recycler view argument is not stored.
     */
    public KeyStoreAdapter(DisableSwipeCustomRecyclerView view, CustomStateTextView textView) {
        this.value = textView;
    }

    public KeyStoreAdapter(final int n) {
        switch (n) {
            case 4:
                this.value = new StateStore();
                return;
            default:
                // Any value other than 4 looks the service up in the registry once, at
                // construction.
                this.value = (ServiceApi) ServiceRegistry.INSTANCE.get(ServiceApi.class);
                return;
        }
    }

    public KeyStoreAdapter(MacAlgorithm b, byte[] array) throws InvalidKeyException, NoSuchAlgorithmException {
        final String name = b.getName();
        // A null key fails here before any JCA call; an empty array fails in SecretKeySpec's own
        // check.
        if (array == null) {
            throw new IllegalArgumentException("Null key");
        }
        Mac mac;
        try {
            final SecretKeySpec key = new SecretKeySpec(array, name);
            mac = Mac.getInstance(name);
            mac.init(key);
        }
        catch (NoSuchAlgorithmException | InvalidKeyException ex) {
            // Lookup and init failures are rethrown as IllegalArgumentException, so the declared
            // checked exceptions never leave the constructor.
            throw new IllegalArgumentException(ex);
        }
        this.value = mac;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            GmsClientBase client = (ServiceClient)obj;
            PendingResult pendingResult = (PendingResult)obj2;
            ApiClientBase apiClientBase = ClientApis.API;
            BinderWrapper binder = (ServiceProxy)client.getService();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(binder.descriptor);
            int marker = ParcelHelpers.MARKER;
            RequestParcel request = (RequestParcel)this.value;
            // The int flag tells the reader whether a request parcel follows.
            if (request == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                request.writeToParcel(obtain, 0);
            }
            try {
                // Flag 1 makes the transaction one-way, hence the null reply; the parcel is
                // recycled even if the call throws.
                binder.remote.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            // The result is completed as soon as the request is sent, not when the service has
            // handled it.
            pendingResult.setResult(null);
        } catch (Throwable th) {
            // Any failure, including a checked one, leaves undeclared through sneakyThrow; its
            // return type only lets this line use throw.
            throw sneakyThrow(th);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
