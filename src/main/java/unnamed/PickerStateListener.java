/*
 * Callback that receives a String message and shows it in the input view's error text.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.belnovia.dbo.client.android.ui.messages.chat.InputMessageView;
import ru.belnovia.dbo.client.android.ui.view.ErrorTextView;

/**
 * Shows why a file could not be attached under the message input.
 */
public final class PickerStateListener implements Function1<Object, Unit> {

    public final InputMessageView view;

    public PickerStateListener(InputMessageView view) {
        this.view = view;
    }

    /**
     * The argument is cast to String and the view to ErrorTextView; other types throw
     * ClassCastException.
     */
    @Override
    public final Unit invoke(Object message) {
        ((ErrorTextView) view.views.errorText).showError((String) message);
        return Unit.INSTANCE;
    }
}
