/*
 * Holds two static lookup tables that are filled once at class initialisation: view classes to
 * binder classes, and value types to the view class that shows them. createBinder resolves a
 * value's class to a view class, builds that view with the caller's Context, and then hands it to
 * binderFor. binderFor resolves the view's runtime class to a binder class and builds the binder
 * around the view. Both try an exact entry first, then the class's direct interfaces, then each
 * superclass with its direct interfaces, stopping before Object, and fail through
 * Preconditions.checkNotNull when nothing matches.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.google.common.base.Preconditions;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import java.util.Date;
import java.util.HashMap;

import ru.belnovia.dbo.client.android.bind.view.RedemptionView;
import ru.belnovia.dbo.client.android.bind.view.SecurityPaperCouponView;
import ru.belnovia.dbo.client.android.otp.OtpInputLayout;
import ru.belnovia.dbo.client.android.ui.barcode.vision.VisionBarCodeScannerView;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionCardPickerView;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionCategoryPickerView;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionTypePickerView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.LoyaltyCategoryFilterView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.SimpleDataPicker;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionEnrollmentFilterView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionSourceFilterView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionStatusFilterView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionTypeFilterView;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ExpandedListView;
import ru.belnovia.dbo.client.android.ui.operation.combobox.InlineChoiceSwitcherView;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ListItemChooserView;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ValueListChooserView;
import ru.belnovia.dbo.client.android.ui.operation.ui.DescriptionTextView;
import ru.belnovia.dbo.client.android.ui.pin.indicator.InputPinVisualiser;
import ru.belnovia.dbo.client.android.ui.product.ProductTurnoverView;
import ru.belnovia.dbo.client.android.ui.view.AmountCurrencyPickerView;
import ru.belnovia.dbo.client.android.ui.view.AmountView;
import ru.belnovia.dbo.client.android.ui.view.BindableCustomListView;
import ru.belnovia.dbo.client.android.ui.view.CardNumberInputView;
import ru.belnovia.dbo.client.android.ui.view.ComboImageView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.DrawableImageView;
import ru.belnovia.dbo.client.android.ui.view.HidableAmountView;
import ru.belnovia.dbo.client.android.ui.view.HidableTextView;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;
import ru.belnovia.dbo.client.android.ui.view.InsuranceView;
import ru.belnovia.dbo.client.android.ui.view.LabelView;
import ru.belnovia.dbo.client.android.ui.view.LocalDateTimePicker;
import ru.belnovia.dbo.client.android.ui.view.RatingView;
import ru.belnovia.dbo.client.android.ui.view.SpannableTextView;
import ru.belnovia.dbo.client.android.ui.view.StringsTextView;
import ru.belnovia.dbo.client.android.ui.view.TermProgressBarView;
import ru.belnovia.dbo.client.android.ui.view.datepicker.DatePicker;
import ru.belnovia.dbo.client.android.ui.view.datepicker.DefaultDatePicker;
import ru.belnovia.dbo.client.android.ui.view.datepicker.LabeledDatePicker;
import ru.belnovia.dbo.client.android.ui.view.html.HtmlTextView;
import ru.belnovia.dbo.client.android.ui.view.mask.CustomMaskFormatterEditText;
import ru.belnovia.dbo.client.android.ui.view.mask.DecimalEditText;
import ru.belnovia.dbo.client.android.ui.view.mask.FormatterEditText;
import ru.belnovia.dbo.client.android.ui.view.mask.IntegerEditText;
import ru.belnovia.dbo.client.android.ui.view.mask.PhoneMaskInputField;
import ru.belnovia.dbo.client.android.ui.view.resource.ActionResourceView;
import ru.belnovia.dbo.client.android.ui.view.resource.ResourceReferenceView;
import ru.belnovia.dbo.client.android.ui.view.resources.ActionResourcesReferenceView;
import ru.belnovia.dbo.client.protocol.loan.InsuranceMto;
import ru.belnovia.dbo.client.protocol.securitypaper.RedemptionMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;
import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

/**
 * Maps views to their binders and value types to the views that display them.
 */
public final class ViewBinderRegistry {
    /**
     * Keyed by raw Class, so binderFor queries it with view classes and interfaces directly.
     * Several views share one binder, for example seven text-like views that all use
     * TextViewBinder.
     */
    public static final HashMap<Class<? extends View>, Class<? extends ViewBinder>> viewBinders = new HashMap<>();
    /**
     * Keyed by ClassKey rather than Class, so every put and get must wrap the class the same way.
     * Values are view classes that createBinder instantiates.
     */
    public static final HashMap<ClassKey, Class<? extends View>> typeViews = new HashMap<>();

    static {
        Preconditions.checkNotNull(viewBinders, "Map must not be null!");
        // Each put replaces any earlier entry for the same class, so the last registration wins. A
        // view subclass needs no entry unless it must bind differently from its nearest registered
        // ancestor, because binderFor walks up the hierarchy.
        viewBinders.put(TextView.class, TextViewBinder.class);
        viewBinders.put(CustomStateTextView.class, TextViewBinder.class);
        viewBinders.put(HidableTextView.class, TextViewBinder.class);
        viewBinders.put(IconedEditText.class, TextViewBinder.class);
        viewBinders.put(CustomStateButton.class, TextViewBinder.class);
        viewBinders.put(CheckedTextView.class, TextViewBinder.class);
        viewBinders.put(RadioButton.class, TextViewBinder.class);
        viewBinders.put(FormatterEditText.class, FormatterEditTextBinder.class);
        viewBinders.put(CustomMaskFormatterEditText.class, FormatterEditTextBinder.class);
        viewBinders.put(DecimalEditText.class, DecimalEditTextBinder.class);
        viewBinders.put(CheckBox.class, CheckBoxBinder.class);
        viewBinders.put(AppCompatCheckBox.class, CheckBoxBinder.class);
        viewBinders.put(SwitchCompat.class, SwitchBinding.class);
        viewBinders.put(ImageView.class, ImageResourceBinding.class);
        viewBinders.put(DrawableImageView.class, DrawableImageViewBinder.class);
        viewBinders.put(AppCompatImageView.class, ImageResourceBinding.class);
        viewBinders.put(ComboImageView.class, ImageResourceBinding.class);
        viewBinders.put(HtmlTextView.class, HtmlTextViewBinder.class);
        viewBinders.put(AmountView.class, AmountPropertyAdapter.class);
        viewBinders.put(HidableAmountView.class, AmountPropertyAdapter.class);
        viewBinders.put(SpannableTextView.class, SpannableTextViewBinder.class);
        viewBinders.put(ProgressBar.class, ProgressBarBinder.class);
        viewBinders.put(TermProgressBarView.class, TermProgressValueAdapter.class);
        viewBinders.put(ExpandedListView.class, ExpandedListViewAdapter.class);
        viewBinders.put(ListItemChooserView.class, ListItemChooserBinder.class);
        viewBinders.put(ValueListChooserView.class, ValueListChooserBinder.class);
        viewBinders.put(InlineChoiceSwitcherView.class, InlineChoiceSwitcherBinder.class);
        viewBinders.put(DescriptionTextView.class, HtmlTextViewBinder.class);
        viewBinders.put(DefaultDatePicker.class, DatePickerBinding.class);
        viewBinders.put(LabeledDatePicker.class, DatePickerBinding2.class);
        viewBinders.put(DatePicker.class, DatePickerBinder.class);
        viewBinders.put(LocalDateTimePicker.class, LocalDateTimePickerBinder.class);
        viewBinders.put(AmountCurrencyPickerView.class, AmountCurrencyPickerBinder.class);
        // Most filter views share FilterPickerBinder, and TransactionStatusFilterView is the one
        // filter view with its own adapter.
        viewBinders.put(TransactionTypeFilterView.class, FilterPickerBinder.class);
        viewBinders.put(TransactionStatusFilterView.class, TransactionStatusFilterAdapter.class);
        viewBinders.put(TransactionSourceFilterView.class, FilterPickerBinder.class);
        viewBinders.put(TransactionEnrollmentFilterView.class, FilterPickerBinder.class);
        viewBinders.put(LoyaltyCategoryFilterView.class, FilterPickerBinder.class);
        viewBinders.put(SimpleDataPicker.class, NamedItemPickerField.class);
        viewBinders.put(ProductTurnoverView.class, ProductTurnoverBinder.class);
        viewBinders.put(OtpInputLayout.class, OtpInputLayoutBinder.class);
        viewBinders.put(PhoneMaskInputField.class, PhoneMaskFieldBinding.class);
        viewBinders.put(IntegerEditText.class, IntegerFieldBinding.class);
        viewBinders.put(VisionBarCodeScannerView.class, VisionBarCodeScannerBinder.class);
        viewBinders.put(InputPinVisualiser.class, InputPinVisualiserBinder.class);
        viewBinders.put(LoyaltyTransactionTypePickerView.class, TransactionTypeListProperty.class);
        viewBinders.put(LoyaltyTransactionCategoryPickerView.class, FilterPickerBinder.class);
        viewBinders.put(LoyaltyTransactionCardPickerView.class, LoyaltyCardPickerValueHolder.class);
        viewBinders.put(ActionResourceView.class, ResourceReferenceEditor.class);
        viewBinders.put(ResourceReferenceView.class, ResourceReferenceEditor.class);
        viewBinders.put(ActionResourcesReferenceView.class, ResourceReferenceAdapter.class);
        viewBinders.put(InsuranceView.class, InsuranceBinding.class);
        viewBinders.put(BindableCustomListView.class, BindableCustomListViewBinder.class);
        viewBinders.put(SecurityPaperCouponView.class, SecurityPaperCouponBinder.class);
        viewBinders.put(RedemptionView.class, RedemptionViewBinder.class);
        viewBinders.put(LabelView.class, LabelViewBinder.class);
        viewBinders.put(CardNumberInputView.class, CardNumberField.class);
        viewBinders.put(RatingView.class, RatingBinder.class);
        viewBinders.put(StringsTextView.class, StringsViewAdapter.class);

        // Boxed and primitive numeric classes are registered separately because Integer.class and
        // int.class, for example, are distinct keys. Both resolve to CustomStateTextView.
        Preconditions.checkNotNull(typeViews, "Map must not be null!");
        typeViews.put(typeKey(String.class), CustomStateTextView.class);
        // Reached only by value classes with no exact entry that declare CharSequence among their
        // direct interfaces or those of an ancestor.
        typeViews.put(typeKey(CharSequence.class), SpannableTextView.class);
        typeViews.put(typeKey(Double.class), CustomStateTextView.class);
        typeViews.put(typeKey(double.class), CustomStateTextView.class);
        typeViews.put(typeKey(Integer.class), CustomStateTextView.class);
        typeViews.put(typeKey(int.class), CustomStateTextView.class);
        typeViews.put(typeKey(Long.class), CustomStateTextView.class);
        typeViews.put(typeKey(long.class), CustomStateTextView.class);
        // Date subclasses without their own entry, such as java.sql.Timestamp, reach this entry
        // through the superclass walk.
        typeViews.put(typeKey(Date.class), CustomStateTextView.class);
        typeViews.put(typeKey(AmountMto.class), AmountView.class);
        typeViews.put(typeKey(CurrencyMto.class), CustomStateTextView.class);
        // Each of these value types maps to a view that has its own entry in viewBinders, so
        // binderFor hits it exactly.
        typeViews.put(typeKey(InsuranceMto.class), InsuranceView.class);
        typeViews.put(typeKey(SecurityPaperMto.class), SecurityPaperCouponView.class);
        typeViews.put(typeKey(RedemptionMto.class), RedemptionView.class);
        typeViews.put(typeKey(StringsMto.class), StringsTextView.class);
    }

    /**
     * Rejects a null class with a NullPointerException carrying the message below, then wraps the
     * class in a new ClassKey. Registration and lookup both call it, so keys are built
     * identically.
     */
    public static ClassKey typeKey(Class<?> parameterType) {
        Preconditions.checkNotNull(parameterType, "ParameterType must not be null!");
        return new ClassKey(parameterType);
    }

    /**
     * Returns a binder already attached to a new view suited to valueClass, and throws if
     * valueClass cannot be resolved through typeViews.
     */
    @SuppressWarnings("unchecked")
    public static ViewBinder createBinder(Context context, Class<?> valueClass) {
        // An exact entry wins over any interface or ancestor entry, so String resolves to
        // CustomStateTextView even though it implements CharSequence.
        Class<? extends View> viewClass = typeViews.get(typeKey(valueClass));
        Class<?>[] interfaces = valueClass.getInterfaces();
        // Only directly declared interfaces are tried, in getInterfaces order, and the first hit
        // wins. Interfaces that these interfaces extend are not searched.
        for (int i = 0; i < interfaces.length && viewClass == null; i++) {
            viewClass = typeViews.get(typeKey(interfaces[i]));
        }
        if (viewClass == null) {
            // Example: java.sql.Timestamp misses on its exact entry and declares no interfaces of
            // its own, then hits Date on the first superclass step and gets CustomStateTextView.
            Class<?> superclass = valueClass.getSuperclass();
            while (viewClass == null && superclass != Object.class) {
                viewClass = typeViews.get(typeKey(superclass));
                // A class entry at one level stops the search before that level's interfaces are
                // consulted.
                if (viewClass != null) break;
                interfaces = superclass.getInterfaces();
                for (int i = 0; i < interfaces.length && viewClass == null; i++) {
                    viewClass = typeViews.get(typeKey(interfaces[i]));
                }
                superclass = superclass.getSuperclass();
            }
        }
        // Nothing matched after the full walk, so this throws NullPointerException with valueClass
        // in the message.
        Preconditions.checkNotNull(
            viewClass, "No view for class '%s' or it superclasses and interfaces",
            valueClass
        );
        // A new view is built on every call, with MethodInvoker.newInstance asked for a
        // constructor taking a single Context.
        View view = (View) MethodInvoker.newInstance(
            viewClass, new Class<?>[] {Context.class}, new Context[] {context}
        );
        // The returned binder already wraps the new view. For example, a Date value yields a
        // CustomStateTextView bound by TextViewBinder.
        return binderFor(view);
    }

    @SuppressWarnings("unchecked")
    public static ViewBinder binderFor(View view) {
        // Uses the same search order as createBinder, but the keys are raw classes, so no typeKey
        // is used. Example: a subclass of AppCompatImageView with no entry misses exactly, then
        // hits AppCompatImageView on the first superclass step and gets ImageResourceBinding.
        Class<? extends View> fieldClass = view.getClass();
        Class<? extends ViewBinder> viewBinderClass = viewBinders.get(fieldClass);
        Class<?>[] interfaces = fieldClass.getInterfaces();
        for (int i = 0; i < interfaces.length && viewBinderClass == null; i++) {
            viewBinderClass = viewBinders.get(interfaces[i]);
        }
        if (viewBinderClass == null) {
            Class<?> superclass = fieldClass.getSuperclass();
            while (viewBinderClass == null && superclass != Object.class) {
                viewBinderClass = (Class<? extends ViewBinder>) viewBinders.get(superclass);
                if (viewBinderClass != null) break;
                interfaces = superclass.getInterfaces();
                for (int i = 0; i < interfaces.length && viewBinderClass == null; i++) {
                    viewBinderClass = viewBinders.get(interfaces[i]);
                }
                superclass = superclass.getSuperclass();
            }
        }
        // Reached when neither the view's class nor any ancestor below Object, nor their direct
        // interfaces, are registered; it throws NullPointerException naming the view's class.
        Preconditions.checkNotNull(
            viewBinderClass, "No field for class '%s' or it superclasses.", view.getClass()
        );
        // The constructor is looked up by view.getClass(); a subclass of a registered base view
        // gets the binder's constructor for the closest base view it declares.
        return (ViewBinder) MethodInvoker.newInstance(
            viewBinderClass, new Class<?>[] {view.getClass()}, new View[] {view}
        );
    }
}
