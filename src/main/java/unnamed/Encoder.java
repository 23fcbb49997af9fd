package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Adapter whose meaning depends on the object held in target: the NFC state of an activity (the
 * operation frame's NFC lifecycle and the test reader), a fragment that starts activities for a
 * result, or an intent that an activity starts. Each method casts target to the type it needs, so
 * calling a method that does not fit the held object throws ClassCastException.
 */
@TargetApi(11)
public class Encoder implements Entity, FrameLifecycle, ActivityCallback3 {

    public Object target;

    public Encoder(Object target)
    {
        this.target = target;
    }
    public Encoder(Activity activity)
    {
        super();

        target = new NfcState(activity);
    }
    public Encoder(){}

    @Override
    public void startActivityForResult2(Intent intent, int requestCode)
    {
        Fragment fragment = (Fragment)target;
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPause() {
        NfcState state = (NfcState) target;
        state.pause();
    }

    @Override
    public void onResume() {
        NfcState state = (NfcState) target;
        state.resume();
    }

    @Override
    public void onActivity(Activity activity) {
        activity.startActivity((Intent) target);
    }

    @Override
    public void enableDispatch(TagCallback onTagDetectedListener, EnabledListener onNfcStateChangeListener) {
        NfcState state = (NfcState) target;
        state.enableDispatch(onTagDetectedListener, onNfcStateChangeListener);
    }

    @Override
    public Context getContext() {
        Fragment fragment = (Fragment) target;
        return fragment.getActivity();
    }

    @Override
    public void stop() {
        NfcState state = (NfcState) target;
        state.stop();
    }

    @Override
    public void start() {
        NfcState state = (NfcState) target;
        state.start();
    }

    @Override
    public boolean isEnabled() {
        NfcState state = (NfcState) target;
        return state.isEnabled();
    }

    @Override
    public boolean isAvailable() {
        NfcState state = (NfcState) target;
        return state.isAvailable();
    }
}
