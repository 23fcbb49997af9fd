/*
 * Subclass that passes a binder and its descriptor straight to BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper extends BinderBase {

	public BinderWrapper(IBinder binder, String descriptor) {
		super(binder, descriptor);
	}

}
