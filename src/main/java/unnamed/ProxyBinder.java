/*
 * A client-side binder proxy. Each method writes its arguments into a Parcel in a fixed order,
 * sends the parcel with a numeric transaction code through the inherited transact, and turns the
 * strong binder in the reply into an ObjectInterface. Parcels carry no field names, so each
 * method's write order and value widths must match what the receiving side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Клиентский прокси для вызовов удалённого сервиса.
 */
public final class ProxyBinder extends AbstractStubProxy {

    /**
     * Конструктор.
     *
     * @param binder удалённая ссылка целевого сервиса
     * @param token  дескриптор интерфейса
     */
    public ProxyBinder(IBinder binder, String token) {
        super(binder, token);
    }

    /**
     * Удалённый вызов с кодом транзакции 7.
     */
    public final ObjectInterface createSession(
            ObjectReference reference,
            String arguments,
            boolean inNewSession,
            long requestId)
            throws RemoteException {
        Parcel in = obtainParcel();
        ParcelUtils.write(in, reference);
        in.writeString(arguments);
        in.writeInt(inNewSession ? 1 : 0);
        // The boolean travels as an int, 1 for true and 0 for false. requestId is written as a
        // long here but as an int in the other calls.
        in.writeLong(requestId);
        // Code 7 selects this remote operation; the other methods use codes 2, 8 and 4.
        Parcel out = transact(in, 7);
        // The binder is read before the reply parcel is recycled; reading after recycle would
        // touch a returned parcel.
        ObjectInterface result = ObjectInterface.Stub.asInterface(out.readStrongBinder());
        out.recycle();
        return result;
    }

    /**
     * Удалённый вызов с кодом транзакции 2.
     */
    public final ObjectInterface fetchObject(
            ObjectReference fieldRef,
            String fieldMetaName, int requestId)
            throws RemoteException {

        Parcel in = obtainParcel();
        ParcelUtils.write(in, fieldRef);
        in.writeString(fieldMetaName);
        in.writeInt(requestId);
        // Code 2 carries the reference, a name and an int request id, in that order.
        Parcel out = transact(in, 2);
        ObjectInterface result = ObjectInterface.Stub.asInterface(out.readStrongBinder());
        out.recycle();
        return result;
    }

    /**
     * Удалённый вызов с кодом транзакции 8.
     */
    public final ObjectInterface findObject(
            ObjectReference ref,
            String objectName, int requestId,
            ObjectReference objectRef)
            throws RemoteException {

        Parcel in = obtainParcel();
        ParcelUtils.write(in, ref);
        in.writeString(objectName);
        in.writeInt(requestId);
        // A second reference follows the int request id, so this layout differs from
        // lookupObject's even apart from code 8.
        ParcelUtils.write(in, objectRef);
        Parcel out = transact(in, 8);
        ObjectInterface result = ObjectInterface.Stub.asInterface(out.readStrongBinder());
        out.recycle();
        return result;
    }

    /**
     * Удалённый вызов с кодом транзакции 4.
     */
    public final ObjectInterface lookupObject(
            ObjectReference reference,
            String fieldName, int requestId)
            throws RemoteException {

        Parcel in = obtainParcel();
        ParcelUtils.write(in, reference);
        in.writeString(fieldName);
        in.writeInt(requestId);
        // Code 4 uses the same argument layout as fetchObject; only the transaction code tells
        // them apart.
        Parcel out = transact(in, 4);
        ObjectInterface result = ObjectInterface.Stub.asInterface(out.readStrongBinder());
        out.recycle();
        return result;
    }
}
