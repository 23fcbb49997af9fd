/*
 * Inflates a row layout into a parent and collects three required views from it into one binding
 * object. If any of them is absent, it fails with the resource name of the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.belnovia.dbo.client.android.ui.view.HidableTextView;
import ru.belnovia.dbo.client.android.ui.view.mask.DigitMaskFormatterEditText;

public final class ItemViewBinding {
    public final HidableTextView hidableText;
    public final DigitMaskFormatterEditText maskedInput;
    public final ImageView iconView;

    public ItemViewBinding(final HidableTextView hidableText, final DigitMaskFormatterEditText maskedInput, final ImageView iconView) {
        this.hidableText = hidableText;
        this.maskedInput = maskedInput;
        this.iconView = iconView;
    }

    public static ItemViewBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument inflate attaches the new views to the parent;
        // the searches below then cover the whole parent, not only the new views.
        layoutInflater.inflate(2131558732, viewGroup);
        // идентификатор view, которая не найдена
        int missingId = 2131362256;
        final HidableTextView hidableText = (HidableTextView) ViewFinder.findViewByIdRecursive(2131362256, viewGroup);
        if (hidableText != null) {
            missingId = 2131362575;
            final DigitMaskFormatterEditText maskedInput = (DigitMaskFormatterEditText) ViewFinder.findViewByIdRecursive(2131362575, viewGroup);
            if (maskedInput != null) {
                missingId = 2131362724;
                final ImageView iconView = (ImageView) ViewFinder.findViewByIdRecursive(2131362724, viewGroup);
                if (iconView != null) {
                    return new ItemViewBinding(hidableText, maskedInput, iconView);
                }
            }
        }
        final String resourceName = viewGroup.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
