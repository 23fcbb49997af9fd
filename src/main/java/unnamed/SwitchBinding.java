/*
 * Binds a Boolean to a SwitchCompat: setValue updates the switch, getValue reads it, and the
 * listener set through setValueListener hears only changes not made by setValue.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchBinding extends ViewBinder<Boolean> implements ValueField<Boolean> {
    
    public final SwitchCompat switchView;
    public ValueListener<Boolean> listener;
    public boolean listenerEnabled = true;
    
    public SwitchBinding(SwitchCompat switchView) {
        super(Boolean.class, switchView);
        this.switchView = switchView;
    }
    
    @Override
    public void setValue(Boolean bValue) {
        // The flag is cleared around setChecked so the change callback it triggers is not reported
        // as a user change; null becomes unchecked.
        listenerEnabled = false;
        switchView.setChecked(bValue != null ? bValue : false);
        listenerEnabled = true;
    }
    
    @Override
    public Boolean getValue() {
        return switchView.isChecked();
    }
    
    @Override
    public void setValueListener(ValueListener<Boolean> listener) {
        this.listener = listener;
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The field is read at event time, so the listener reported to is whichever was
                // set last.
                ValueListener<Boolean> listener = SwitchBinding.this.listener;
                if (listener != null && listenerEnabled) {
                    listener.onChange(isChecked);
                }
            }
        });
    }
}
