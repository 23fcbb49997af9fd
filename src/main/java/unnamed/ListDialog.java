package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog with a list to pick from; the pick is reported to the listener callers set.
 */
public final class ListDialog<T> extends AppCompatDialog {

    public interface OnItemClickListener {
        void onItemClick(ListDialog dialog, int which);
    }

    public OnItemClickListener listener;


    public ListDialog(Context context, int i) {
        super(context, i);
    }

    /**
     * Reports a click on a row of the dialog's list to the dialog's listener.
     */
    public static final class ItemClickListener implements AdapterView.OnItemClickListener {

        public final ListDialog dialog;

        public ItemClickListener(ListDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dialog.listener.onItemClick(dialog, position);
        }
    }
}
