/*
 * Sends one remote call to a service proxy. The parcel holds the proxy's interface descriptor, a
 * callback stub tied to this operation, and an optional payload, and goes out as transaction code
 * 103.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ExecuteOperation extends BaseOperation {
  @Override
  public final DataResultChecker asResult(Status status) {
    // The status itself serves as the result.
    return status;
  }
  
  @Override
  public final void execute(ApiDefinition.TaskSource client)
    throws RemoteException
  {
    ParcelableRequest request = (ParcelableRequest)client;
    RemoteProxy proxy = (OperationServiceProxy)request.getService();
    ResultStub resultStub = new ResultStub(this);
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(proxy.descriptor);
    int flags = ParcelHelper.defaultFlags;
    parcel.writeStrongBinder(resultStub);
    // presence marker, followed by the payload when there is one
    Parcelable payload = request.payload;
    // The 0 or 1 flag tells the receiving side whether payload fields follow; the payload is
    // written with flags 0.
    if (payload == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      payload.writeToParcel(parcel, 0);
    }
    proxy.transact(parcel, 103);
  }
  
  public ExecuteOperation(ClientSettings settings)
  {
    super(settings);
  }
}
