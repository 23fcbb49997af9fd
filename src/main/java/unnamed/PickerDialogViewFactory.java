/*
 * Kotlin lambda that inflates the host fragment's picker layout. It looks up two AppCompatButtons
 * and two NumberPickers by id and wraps them, with the root LinearLayout, in a
 * PickerDialogBinding. If any lookup returns null, it throws a NullPointerException naming the
 * resource of the view it could not find.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PickerDialogViewFactory extends Lambda implements Function0 {

	public final MonthYearPickerDialogFragment host;

	public PickerDialogViewFactory(MonthYearPickerDialogFragment host)
	{
		super(0);
		this.host = host;
	}

	@Override
	public final Object invoke() {
		// Inflated with no parent and not attached, so the caller decides where the root goes.
		View view = host.getLayoutInflater().inflate(2131558527, null, false);
		// idTest always holds the id currently being searched for; for example, if the first
		// button is found but the second is not, it still holds the second button's id when the
		// error is built.
		int idTest = 2131361916;
		AppCompatButton firstButton = (AppCompatButton) ViewFinder.findViewByIdRecursive(2131361916, view);
		if (firstButton != null) {
			idTest = 2131361983;
			AppCompatButton secondButton = (AppCompatButton) ViewFinder.findViewByIdRecursive(2131361983, view);
			if (secondButton != null) {
				idTest = 2131362432;
				NumberPicker firstPicker = (NumberPicker) ViewFinder.findViewByIdRecursive(2131362432, view);
				if (firstPicker != null) {
					idTest = 2131362910;
					NumberPicker secondPicker = (NumberPicker) ViewFinder.findViewByIdRecursive(2131362910, view);
					if (secondPicker != null) {
						// The root must be a LinearLayout, or this cast throws ClassCastException.
						return new PickerDialogBinding((LinearLayout) view, firstButton, secondButton, firstPicker, secondPicker);
					}
				}
			}
		}

		String resourceName = view.getResources().getResourceName(idTest);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
