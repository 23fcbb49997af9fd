package unnamed;

import android.content.Context;

/**
 * Dialog that exposes a ListDialogContract listener for callers to set.
 */
public final class ListDialog<T> extends BaseDialog implements ListDialogContract {

    public ListDialogContract.Listener listener;


    public ListDialog(Context context, int i) {
        super(context, i);
    }
}
