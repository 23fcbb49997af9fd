/*
 * Configures an input field for an operation parameter, choosing its setup from the kind fixed at
 * construction. Kind 0 expects a plain EditText: it adjusts the view's input type from the
 * parameter's input type, installs an editor-action handler and appends a maximum-length filter.
 * Every other kind passes a masked-formatter text field to OperationUiHelper.setupMaskedInput.
 * Both paths first check the bound view's class and throw IllegalArgumentException naming that
 * class if it does not match.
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

import ru.belnovia.dbo.client.android.ui.view.mask.CustomMaskFormatterEditText;

public final class FieldDecorator implements FieldBinder {
    /**
     * Selects the branch in bind: 0 for plain text fields, any other value for masked fields.
     */
    public final int kind;

    public FieldDecorator(int i) {
        this.kind = i;
    }

    @Override
    public final void bind(Context context, ContextSource contextSource, ParameterMetaMto parameterMetaMto, FieldHolder fieldHolder, Setting setting, ActionHandlerFactory actionHandlerFactory, StageEventDispatcher emptiable) {
        switch (this.kind) {
            case 0: {
                Preconditions.checkArgument(fieldHolder.valueField.getView() instanceof EditText, "Unsupported field class '%s'", fieldHolder.valueField.getView().getClass().getName());
                TextView view = (EditText) fieldHolder.valueField.getView();
                String tag = OperationUiHelper.TAG;
                Preconditions.checkNotNull(view, "Decorated text view must be not null!");
                InputTypeMto inputType = parameterMetaMto.getInputType();
                InputFilter.LengthFilter filter = null;
                // The resolver maps the parameter's input type through the default table; a null
                // result leaves the view's input type as it was.
                InputTypeMapper.Kind type = new InputTypeMapper.Resolver(InputTypeMapper.Resolver.DEFAULT_TABLE, null).resolve(inputType);
                Preconditions.checkArgument(view instanceof EditText, "InputType changed available only for EditText!");
                if (type != null) {
                    // Ordinals 0 and 3 both select the phone class. In the phone expressions XOR
                    // binds tighter than OR, so bits are toggled before being set.
                    int ordinal = type.ordinal();
                    // Ordinal 1, and any ordinal above 3, matches no branch, so those kinds keep
                    // the view's current input type.
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            // text class with e-mail address variation
                            view.setRawInputType((view.getInputType() & ~0xFFF) | 0x21);
                        } else if (ordinal == 3) {
                            // phone class
                            view.setRawInputType(view.getInputType() ^ 2 | 3);
                        }
                    } else {
                        // phone class
                        view.setRawInputType(view.getInputType() ^ 2 | 3);
                    }
                }
                Preconditions.checkNotNull(view, "Decorated text view must be not null!");
                view.setOnEditorActionListener(new EditorActionHandler(context, contextSource, actionHandlerFactory));
                // A null maximum length means no filter is added. For example, a maximum of 20
                // yields a LengthFilter(20) that cuts input off after 20 characters.
                Integer maxLength = OperationUiHelper.findMaxLength(parameterMetaMto);
                Preconditions.checkNotNull(view, "Decorated text view must be not null!");
                if (maxLength != null) {
                    filter = new InputFilter.LengthFilter(maxLength);
                }
                if (filter != null) {
                    // Copying the current filters into a list and appending keeps every filter
                    // already on the view instead of replacing them.
                    ArrayList list = new ArrayList<>(Arrays.asList(view.getFilters()));
                    list.add(filter);
                    view.setFilters((InputFilter[]) list.toArray(new InputFilter[list.size()]));
                }
                return;
            }
            default:
                Preconditions.checkArgument(fieldHolder.valueField.getView() instanceof CustomMaskFormatterEditText, "Unsupported field class '%s'", fieldHolder.valueField.getView().getClass().getName());
                // Masked fields get their whole setup, including editor-action handling, from the
                // helper, which uses the same context, source and handler factory.
                OperationUiHelper.setupMaskedInput((CustomMaskFormatterEditText) fieldHolder.valueField.getView(), parameterMetaMto, context, contextSource, actionHandlerFactory);
                return;
        }
    }
}
