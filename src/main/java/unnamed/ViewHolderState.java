/*
 * Pairs a widget's View with a started flag and an integer state.
 */
package unnamed;

import android.view.View;

public final class ViewHolderState {
   public final View view;
   public boolean isStarted = false;
   public int state = 0;

   public ViewHolderState(StatefulWidget view) {
      this.view = (View)view;
   }
}
