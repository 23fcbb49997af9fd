/*
 * Holds the root layout and, for each of the dark, system and light themes, a row and its radio
 * button; the constructor only stores the views it is given, and looks none of them up.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Привязка разметки выбора темы: для каждой темы строка и её переключатель.
 */
public final class ThemeBinding {

    public final LinearLayout root;

    public final MaterialRadioButton darkRadio;

    public final LinearLayout darkRow;

    public final MaterialRadioButton systemRadio;

    public final LinearLayout systemRow;

    public final MaterialRadioButton lightRadio;

    public final LinearLayout lightRow;

    public ThemeBinding(LinearLayout root, MaterialRadioButton darkRadio, LinearLayout darkRow,
            MaterialRadioButton systemRadio, LinearLayout systemRow, MaterialRadioButton lightRadio,
            LinearLayout lightRow) {
        this.root = root;
        this.darkRadio = darkRadio;
        this.darkRow = darkRow;
        this.systemRadio = systemRadio;
        this.systemRow = systemRow;
        this.lightRadio = lightRadio;
        this.lightRow = lightRow;
    }

    /**
     * Returns the root field itself, so callers using either one get the same layout.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
