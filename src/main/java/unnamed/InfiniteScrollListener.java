/*
 * Reacts to an offset and count change by asking the fragment's view model to load debts. Both
 * numbers are ignored, so every call leads to loadDebts.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.debts.DebtsListFragment;

/**
 * The debts list's footer asks for more: the view model loads the debts again.
 */
public final class InfiniteScrollListener implements OnIntPairChangeListener {
    public final DebtsListFragment fragment;

    public InfiniteScrollListener(DebtsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(int offset, int count) {
        fragment.getViewModel().loadDebts();
    }
}
