/*
 * A text span that runs its stored action's execute method each time the span is tapped.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ActionClickableSpan extends ClickableSpan {
    
    public final Action action;
    
    public ActionClickableSpan(Action action) {
        this.action = action;
    }
    
    @Override
    public final void onClick(View widget) {
        action.execute();
    }
    
}
