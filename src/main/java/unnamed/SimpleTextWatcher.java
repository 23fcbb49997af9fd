/*
 * Gives all three TextWatcher callbacks empty bodies, so a subclass overrides only the ones it
 * needs. None of them is abstract, even though the class is.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for subclasses that react to only some of the callbacks; the others do nothing.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
