/*
 * Wraps ListPopupWindow so that it is anchored, modal and reports picks by position, and, when a
 * layout listener is set, closes itself once the anchor stops being shown. configure passes anchor
 * to setAnchorView, so anchor must be set before configure runs and configure must run before
 * show. show registers the layout listener on the anchor's view tree observer, and dismiss removes
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * A drop-down list shown under its anchor view that reports the item the user picks.
 */
public class ValueListPopup extends ListPopupWindow {
    public View anchor;
    public OnItemSelectedListener itemSelectedListener;
    public LayoutChangesListener layoutChangesListener;

    public ValueListPopup(Context context) {
        super(context);
    }

    /**
     * Anchors the list to anchor, makes it modal and passes item clicks to itemSelectedListener.
     */
    public final void configure() {
        setAnchorView(anchor);
        setModal(true);
        setOnItemClickListener(new ItemClickHandler());
    }

    @Override
    public void show() {
        super.show();
        if (layoutChangesListener != null) {
            ViewTreeObserver observer = anchor.getViewTreeObserver();
            // Removing before adding means a second show with no dismiss in between still leaves
            // the listener registered only once.
            observer.removeOnGlobalLayoutListener(layoutChangesListener);
            observer.addOnGlobalLayoutListener(layoutChangesListener);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (layoutChangesListener != null) {
            // The listener is unregistered on every dismiss, including one it triggers itself from
            // onGlobalLayout.
            anchor.getViewTreeObserver().removeOnGlobalLayoutListener(layoutChangesListener);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(ValueListPopup popup, int position);
    }

    public final class ItemClickHandler implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // With no listener set, a click is ignored; only the position is passed on, not the
            // clicked view or the row id.
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(ValueListPopup.this, position);
            }
        }
    }

    /**
     * Closes the list once its anchor is no longer shown, e.g. when the form it belongs to is
     * hidden.
     */
    public final class LayoutChangesListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public final void onGlobalLayout() {
            // isShown is false when the anchor or any of its ancestors is not visible, so hiding
            // the enclosing form also closes the list.
            if (isShowing() && !anchor.isShown()) {
                dismiss();
            }
        }
    }
}
