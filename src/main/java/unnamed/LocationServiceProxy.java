/*
 * Client-side binder proxy for a location service. Each method obtains a Parcel, writes the
 * interface token, writes its arguments in a fixed order and sends them through the inherited
 * transact with its own transaction code (98, 74, 97, 57). The receiving side reads in the same
 * order, so reordering writes or changing a code breaks the call.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;

public final class LocationServiceProxy extends BinderProxy implements LocationService {

	@Override
	public final void addListener(LocationListenerTransport locationListener, LocationCallbackTransport locationCallback) {
		Parcel parcel = Parcel.obtain();
		// The interface token comes first so the remote end can check the caller targets the right
		// interface.
		parcel.writeInterfaceToken(descriptor);
		ParcelUtils.writeParcelable(parcel, locationListener);
		// The callback travels as a binder object, letting the remote side call back into this
		// process.
		parcel.writeStrongBinder(locationCallback);
		transact(parcel, 98);
	}

	@Override
	public final void removeListener(LocationListenerTransport locationListener, RemovalCallback removalCallback) {
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(descriptor);
		ParcelUtils.writeParcelable(parcel, locationListener);
		parcel.writeStrongBinder(removalCallback);
		transact(parcel, 74);
	}

	@Override
	public final void requestUpdates(LocationRequest locationRequest, PendingIntent pendingIntent, LocationCallbackTransport locationCallback) {
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(descriptor);
		ParcelUtils.writeParcelable(parcel, locationRequest);
		// Request and PendingIntent are written before the callback, matching the order the remote
		// side reads.
		ParcelUtils.writeParcelable(parcel, pendingIntent);
		parcel.writeStrongBinder(locationCallback);
		transact(parcel, 97);
	}

	@Override
	public final void removeUpdates(LocationRequest locationRequest, PendingIntent pendingIntent, RemovalCallback removalCallback) {
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(descriptor);
		ParcelUtils.writeParcelable(parcel, locationRequest);
		ParcelUtils.writeParcelable(parcel, pendingIntent);
		parcel.writeStrongBinder(removalCallback);
		transact(parcel, 57);
	}

	public LocationServiceProxy(IBinder iBinder) {
		super(iBinder);
	}

}
