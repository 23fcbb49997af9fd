/*
 * Focus listener that makes its FocusStateView recompute its state and apply the result whenever
 * focus changes, ignoring which view changed and whether it gained or lost focus.
 */
package unnamed;

import android.view.View;

public final class FocusChangeHandler
    implements android.view.View.OnFocusChangeListener
{
    @Override
    public final void onFocusChange(
        final View focusedView,
        final boolean focused
    )
    {
        final FocusStateView builder;
        builder = this.owner;
        
        builder.updateState(builder.computeState());
    }
    
    
    public FocusChangeHandler(
        FocusStateView builder
    )
    {
        this.owner = builder;
    }
    
    public final FocusStateView owner;
}
