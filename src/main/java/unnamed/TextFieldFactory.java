/*
 * Builds a masked edit text for a form field, sets the input type from the mode and registers the
 * view's binder as the field's value source. A null mode fails with NullPointerException when bind
 * reads its input type.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;

import ru.belnovia.dbo.client.android.ui.view.mask.CustomMaskFormatterEditText;

/**
 * Binds a text field with the input type of the given mode to the field.
 */
public final class TextFieldFactory implements FieldFactory {

    /**
     * Kind of text a field takes.
     */
    public enum TextFieldMode {
        /**
         * Each mode ORs a class with a flag or variation; PASSWORD masks the typed characters, and
         * INTEGER accepts digits only.
         */
        MULTILINE(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE),
        PASSWORD(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD),
        INTEGER(InputType.TYPE_CLASS_NUMBER);

        public final int inputType;

        TextFieldMode(int inputType) {
            this.inputType = inputType;
        }
    }

    public final TextFieldMode mode;

    public TextFieldFactory(TextFieldMode mode) {
        this.mode = mode;
    }

    @Override
    public void bind(Context context, ContextSource contextSource, FieldHolder field) {
        CustomMaskFormatterEditText editText = new CustomMaskFormatterEditText(context);
        editText.setInputType(mode.inputType);
        if (mode == TextFieldMode.MULTILINE) {
            // The multi-line input flag alone does not lift single-line mode, so it is switched
            // off explicitly for MULTILINE.
            editText.setSingleLine(false);
        }
        field.setValueField(ViewBinderRegistry.binderFor(editText));
    }
}
