/*
 * Runnable that performs one of five UI actions on target, chosen by kind; target must have the
 * type its case casts to. Kind 2 moves a masked text field's cursor to the first placeholder
 * character, or to the end when none remains.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.carousel.CarouselLayoutManager;

import ru.belnovia.dbo.client.android.ui.view.mask.CustomMaskFormatterEditText;

public final class ViewAction2 implements Runnable {
	public final int kind;

	public final Object target;

	public ViewAction2(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run(){
		switch (kind) {
			case 0:
				((CarouselLayoutManager)target).d1();
				break;
			case 1:
				((ComponentActivity)target).invalidateOptionsMenu();
				break;
			case 2:
				int[] attributes = CustomMaskFormatterEditText.maskAttributes;
				CustomMaskFormatterEditText textView = (CustomMaskFormatterEditText)target;
				String formatCharactersString = Character.toString(((PhoneMaskText)textView.formatter).placeholderChar);
				// Searches the formatted text for the formatter's placeholder character, giving -1
				// when it is absent.
				int position = textView.getFormatterTextNullSafe().indexOf(formatCharactersString);
				// Clamped to the current text length so setSelection stays in range: a placeholder
				// at 5 in a 3-character text selects 3, and -1 selects the end.
				textView.setSelection(position >= 0 ? Math.min(position, textView.getText().length()) : textView.getText().length());

				break;
			case 3:
				((CancellableTask)target).future.cancel(true);
				break;
			default:
				// Any kind above 3, or a negative one, lands here.
				Toolbar.f actionMenuItem = ((Toolbar)target).W;
				androidx.appcompat.view.menu.h menuItem = null;
				if (actionMenuItem != null) {
					menuItem = actionMenuItem.m;
				}
				// Collapsing is skipped when W or its m is null.
				if (menuItem != null) {
					menuItem.collapseActionView();
				}
				break;
		}
	}
}
