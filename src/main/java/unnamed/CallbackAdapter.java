package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.welrotec.dbo.client.protocol.temporal.LocalDateTimeMto;

import java.io.IOException;
import java.util.Date;

public final class CallbackAdapter implements ViewCallback, DateChangeListener, TaskCompletionListener, CacheObserver {
	public final int kind;

	public final Object target;

	public CallbackAdapter(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final boolean onViewClick(View v){
		return ((BottomSheetDragHandleView)target).d();
	}

	@Override
	public final void onDateChanged(Date date){
		switch (kind) {
			default:
				DateTimePickerField c2 = (DateTimePickerField) target;
				ValueCallback<LocalDateTimeMto> listener = c2.changeListener;
				if (listener != null && c2.listenerEnabled) {
					listener.onValue(date != null ? LocalDateTimeMto.of(date) : null);
				}
				break;
			case 1:
				DatePickerField c1 = (DatePickerField) target;
				ValueCallback<Date> listener1 = c1.changeListener;
				if (listener1 != null && c1.listenerEnabled) {
					listener1.onValue(date);
				}
				break;
		}
	}

	@Override
	public final void onSubscribe(CompletedTask completableFuture){
		IntentHelper.complete((Intent)target);
	}

	@Override
	public final Object fetchRegistrationId(CompletedTask completableFuture) throws IOException{
		((RegistrationRpc)target).getClass();
		Bundle res = (Bundle)completableFuture.getResult();
		if (res == null) {
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
		String token = res.getString("registration_id");
		if (token != null) {
			return token;
		}
		token = res.getString("unregistered");
		if (token != null) {
			return token;
		}
		String err = res.getString("error");
		if ("RST".equals(err)) {
			throw new IOException("INSTANCE_ID_RESET");
		} else if (err != null) {
			throw new IOException(err);
		} else {
			Log.w("FirebaseMessaging", "Unexpected response: " + res, new Throwable());
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
	}
}
