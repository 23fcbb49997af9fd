package unnamed;

import android.view.View;

/**
 * The other role of ClickHandler4 (index 7: material's date picker header toggle, which switches
 * between calendar and text input), a library internal the app never runs.
 */
public final class ClickHandler4 implements View.OnClickListener {
   public final int index;
   public final Object target;

   @Override
   public final void onClick(View view) {
      Object self = this.target;
      switch (this.index) {
         case 7:
            com.google.android.material.datepicker.d datePicker = (com.google.android.material.datepicker.d) self;
            // The confirm button's enabled state is taken from the current selection before the
            // input mode is switched.
            datePicker.X0.setEnabled(datePicker.f0().q());
            datePicker.V0.toggle();
            // K0 flips between 0 and 1 on each click, so two clicks return it to the starting
            // mode.
            datePicker.K0 = datePicker.K0 == 1 ? 0 : 1;
            datePicker.j0(datePicker.V0);
            datePicker.i0();
            return;
      }
   }
}
