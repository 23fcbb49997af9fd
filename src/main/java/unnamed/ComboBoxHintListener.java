/*
 * Updates the hint of the combo box's inner edit field whenever the field's enabled state changes.
 * A disabled field gets an empty hint. An enabled field gets one of two string resources, chosen
 * by the combo box's editTextEnabled flag.
 */
package unnamed;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.ComboBox;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;

/**
 * Special listener to adjust {@link ComboBox} hint based on the edit field state.
 */
public final class ComboBoxHintListener implements IconedEditText.EnabledChangeListener {
    
    public final ComboBox comboBox;
    
    public ComboBoxHintListener(ComboBox comboBox) {
        this.comboBox = comboBox;
    }
    
    /**
     * editTextEnabled is read when the change fires, so the hint follows the flag's current value,
     * not its value at construction.
     */
    @Override
    public final void onEnabledChanged(boolean enabled) {
        ((IconedEditText) comboBox.binding.second).setHint(!enabled ? "" :
                                          (comboBox.editTextEnabled ? comboBox.getResources().getString(R.string.field_display_string_hint) :
                                           comboBox.getResources().getString(R.string.field_display_string_not_edit)));
    }
    
}
