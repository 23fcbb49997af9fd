/*
 * Handles the keyboard's editor action for a step's text field. For Done, it scans the operation
 * meta's actions in order and executes the first one marked default, built through the action
 * factory with this context and context source. Returning true tells the field the key was
 * consumed. For any other action, or when no action is marked default, it returns false so the
 * system's handling goes on.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

/**
 * The Done key of a step's text field runs the step's default action, as its button would; other
 * editor actions get the default handling.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final Context context;
    public final ContextSource contextSource;
    public final ActionHandlerFactory actionFactory;

    public EditorActionHandler(Context context, ContextSource contextSource, ActionHandlerFactory actionFactory) {
        this.context = context;
        this.contextSource = contextSource;
        this.actionFactory = actionFactory;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // Only the first default action runs even if several are marked, and the operation meta is
        // read again on every key press.
        for (ActionMetaMto actionMeta : contextSource.getOperationMeta().getActions()) {
            if (actionMeta.isDefault()) {
                actionFactory.createAction(actionMeta).create(context, contextSource, actionMeta).execute();
                return true;
            }
        }
        return false;
    }
}
