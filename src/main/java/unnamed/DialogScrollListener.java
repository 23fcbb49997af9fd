/*
 * Scroll listener that, on each scroll of the dialog's list, works out whether any MDButton of the
 * MDRootLayout is showing. It passes that result and its top and bottom flags to MDRootLayout.a,
 * then redraws the layout.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.internal.MDButton;
import com.afollestad.materialdialogs.internal.MDRootLayout;

public final class DialogScrollListener extends RecyclerView.OnScrollListener {
     public final MDRootLayout layout;
     public final boolean isBottom;
     public final ViewGroup group;
     public final boolean isTop;

     public DialogScrollListener(MDRootLayout layout, ViewGroup group, boolean isTop) {
          this.layout = layout;
          this.group = group;
          this.isTop = isTop;
          // Not a constructor argument: every instance passes true for the bottom flag.
          this.isBottom = true;
     }

     @Override
     public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          MDRootLayout layout = this.layout;
          MDButton[] buttons = layout.l;
          boolean anyButtonVisible = false;

          int index = 0;

          for(int count = buttons.length; index < count; ++index) {
               MDButton button = buttons[index];
               // 8 is View.GONE, so INVISIBLE buttons still count as visible, while null slots are
               // ignored.
               if (button != null && button.getVisibility() != 8) {
                    anyButtonVisible = true;
                    break;
               }
          }

          MDRootLayout.a(layout, group, isTop, isBottom, anyButtonVisible);
          layout.invalidate();
     }
}
