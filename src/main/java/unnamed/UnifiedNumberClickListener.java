/*
 * The tapped row's number is passed as is; the listener decides what selecting it does.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.operation.unified.input.model.UnifiedNumber;

/**
 * Receives the UnifiedNumber row the user tapped in a UnifiedNumberAdapter list.
 */
public interface UnifiedNumberClickListener {
    void onNumberSelected(UnifiedNumber number);
}
