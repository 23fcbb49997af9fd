/*
 * Date-change listener that forwards a picked date to one of two binder types chosen by kind. Kind
 * 1 passes the raw Date to a DatePickerBinding; any other kind converts it to a LocalDateTimeMto
 * for a LocalDateTimePickerBinder. Forwarding happens only when the binder has a listener and its
 * updating flag is set.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.welrotec.dbo.client.protocol.temporal.LocalDateTimeMto;

import java.io.IOException;
import java.util.Date;

public final class CallbackAdapter implements DataChangeListener {
	/**
	 * Decides which binder type target is cast to, so a mismatched target throws
	 * ClassCastException on the first change.
	 */
	public final int kind;

	public final Object target;

	public CallbackAdapter(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onDataChanged(Date date){
		switch (kind) {
			default:
				LocalDateTimePickerBinder c2 = (LocalDateTimePickerBinder) target;
				ValueListener<LocalDateTimeMto> listener = c2.listener;
				if (listener != null && c2.updating) {
					// A null date is forwarded as null instead of being converted.
					listener.onChange(date != null ? LocalDateTimeMto.of(date) : null);
				}
				break;
			case 1:
				DatePickerBinding c1 = (DatePickerBinding) target;
				ValueListener<Date> listener1 = c1.listener;
				if (listener1 != null && c1.updating) {
					listener1.onChange(date);
				}
				break;
		}
	}
}
