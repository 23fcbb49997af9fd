/*
 * Receives NFC adapter state broadcasts and translates the integer state through a fixed lookup
 * table into a switch state. When the adapter is off, it notifies the registered callback's outer
 * object. All other actions and states are ignored.
 */
package ru.belnovia.dbo.client.android.nfc.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

import java.util.HashMap;

import unnamed.Converter;
import unnamed.SwitchState;
import unnamed.NfcState;
import com.google.common.base.Preconditions;

/**
 * Приемник событий об изменении состояния Nfc
 */
public class NfcBroadcastReceiver extends BroadcastReceiver
{
    /**
     * Must be set, and must be an NfcState.Listener, before an adapter-state broadcast arrives,
     * because onReceive casts it without checking.
     */
    public StateCallback stateListener;

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();

        if (action != null && action.equals(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED))
        {
            // An intent that lacks the state extra is treated as the adapter being off.
            int state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF);
            // A state that is not in the map yields null, which falls through to the ignored
            // branch.
            SwitchState switchState = AdapterStateConverter.stateMap.get(state);
            NfcState.Listener callback = (NfcState.Listener)stateListener;

            if (switchState == SwitchState.STATE_OFF) {
                callback.outer.handleOff();
            }
            else {
                // остальные состояния не обрабатываются
                callback.getClass();
            }
        }
    }

    public interface StateCallback
    {
    }

    /**
     * конвертер состояния NFC-адаптера из {@link NfcAdapter#EXTRA_ADAPTER_STATE}
     */
    public static final class AdapterStateConverter implements Converter<Integer, SwitchState>
    {
        public static final HashMap<Integer, SwitchState> stateMap;

        static {
            HashMap<Integer, SwitchState> map = new HashMap<>();
            Preconditions.checkNotNull(map, "Map must not be null!");
            map.put(NfcAdapter.STATE_OFF, SwitchState.STATE_OFF);
            map.put(NfcAdapter.STATE_TURNING_OFF, SwitchState.STATE_TURNING_OFF);
            map.put(NfcAdapter.STATE_ON, SwitchState.STATE_ON);
            map.put(NfcAdapter.STATE_TURNING_ON, SwitchState.STATE_TURNING_ON);
            // The value -1 is mapped explicitly, so convert returns the not-determined state for
            // it rather than null.
            map.put(-1, SwitchState.STATE_NOT_DETERMINED);
            stateMap = map;
        }

        @Override
        public final SwitchState convert(Integer state)
        {
            // Returns null for any integer that was not put in the map above, and for a null
            // argument.
            return stateMap.get(state);
        }
    }
}
