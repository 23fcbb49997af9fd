/*
 * Binds a parameter's metadata to a phone mask input field. It sets the mask, adjusts the inner
 * text view's input type from the parameter's input type, installs an editor action handler and
 * appends a max-length filter when the parameter defines one. The view must be a
 * PhoneMaskInputField and its phone input an EditText, otherwise Preconditions throws
 * IllegalArgumentException.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.InputTypeMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

import java.util.ArrayList;
import java.util.Arrays;

import ru.belnovia.dbo.client.android.ui.view.mask.PhoneMaskInputField;

public final class PhoneMaskBinder implements FieldBinder {
    @Override
    public final void bind(Context context, ContextSource contextSource, ParameterMetaMto parameterMetaMto, FieldHolder fieldHolder, Setting setting, ActionHandlerFactory actionHandlerFactory, StageEventDispatcher emptiable) {
        Preconditions.checkArgument(fieldHolder.valueField.getView() instanceof PhoneMaskInputField, "Unsupported field class '%s'", fieldHolder.valueField.getView().getClass().getName());
        PhoneMaskInputField phoneMaskInputField = (PhoneMaskInputField) fieldHolder.valueField.getView();
        ParameterMetaMto fieldParameter = fieldHolder.parameterMeta;
        phoneMaskInputField.setMask(fieldParameter.getMask());
        TextView phoneInput = phoneMaskInputField.getPhoneInput();
        String tag = OperationUiHelper.TAG;
        Preconditions.checkNotNull(phoneInput, "Decorated text view must be not null!");
        InputTypeMto inputType = fieldParameter.getInputType();
        // Maps the input type to a Kind; when the result is null, the input type is left
        // unchanged.
        InputTypeMapper.Kind kind = new InputTypeMapper.Resolver(InputTypeMapper.Resolver.DEFAULT_TABLE, null).resolve(inputType);
        Preconditions.checkArgument(phoneInput instanceof EditText, "InputType changed available only for EditText!");
        if (kind != null) {
            // Ordinals 0 and 3 get the same change and ordinal 2 its own, while ordinal 1 and
            // anything above 3 get none.
            int ordinal = kind.ordinal();
            if (ordinal != 0) {
                if (ordinal == 2) {
                    // Clears bits 0x80 and 0x10, then sets 0x21; for example, 0x91 becomes 0x01
                    // and then 0x21.
                    phoneInput.setRawInputType(phoneInput.getInputType() & ~0x90 | 0x21);
                } else if (ordinal == 3) {
                    // The OR sets both low bits whatever the XOR did, so the result is the old
                    // value with its low two bits set; 1 becomes 3.
                    phoneInput.setRawInputType(phoneInput.getInputType() ^ 2 | 3);
                }
            } else {
                phoneInput.setRawInputType(phoneInput.getInputType() ^ 2 | 3);
            }
        }
        Preconditions.checkNotNull(phoneInput, "Decorated text view must be not null!");
        phoneInput.setOnEditorActionListener(new EditorActionHandler(context, contextSource, actionHandlerFactory));
        Integer maxLength = OperationUiHelper.findMaxLength(fieldParameter);
        Preconditions.checkNotNull(phoneInput, "Decorated text view must be not null!");
        // A null max length means no filter is added.
        InputFilter.LengthFilter lengthFilter = maxLength == null ? null : new InputFilter.LengthFilter(maxLength.intValue());
        if (lengthFilter != null) {
            // Existing filters are kept, and the length filter is appended last.
            ArrayList arrayList = new ArrayList(Arrays.asList(phoneInput.getFilters()));
            arrayList.add(lengthFilter);
            phoneInput.setFilters((InputFilter[]) arrayList.toArray(new InputFilter[arrayList.size()]));
        }
    }
}
