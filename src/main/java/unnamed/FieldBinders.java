/*
 * Static registry of field binders keyed by input view class, filled once when the class loads.
 */
package unnamed;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.ui.view.RatingView;
import ru.belnovia.dbo.client.android.ui.view.mask.CustomMaskFormatterEditText;
import ru.belnovia.dbo.client.android.ui.view.mask.PhoneMaskInputField;

/**
 * The field binders by the exact class of a field's input view (keys are ClassKeys of the class).
 */
public final class FieldBinders {

    /**
     * A shared, mutable map; a class with no entry gets null from get.
     */
    public static final HashMap<ClassKey, FieldBinder> BINDERS = new HashMap<>();

    static {
        BINDERS.put(new ClassKey(new Object[]{RatingView.class}), new RatingFieldBinder());
        BINDERS.put(new ClassKey(new Object[]{PhoneMaskInputField.class}), new PhoneMaskBinder());
        BINDERS.put(new ClassKey(new Object[]{CustomMaskFormatterEditText.class}), new FieldDecorator(1));
    }
}
