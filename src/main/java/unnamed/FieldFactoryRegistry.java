/*
 * Builds two static lookup tables that map a value class, a mandatory flag and an optional hint to
 * the FieldFactory that creates the component for a field. The static block fills factoriesByType
 * for ordinary form fields and choiceFactoriesByType for fields whose value is picked from a list.
 * The helpers check their arguments with Guava Preconditions and store each unhinted factory under
 * both the mandatory and the optional key, so either flag finds the same factory. Hinted entries
 * sit beside the plain ones under keys that also carry the hint string, so a class can have one
 * default and several hinted factories.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferencesMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.util.Date;
import java.util.HashMap;

import ru.belnovia.dbo.client.android.otp.OtpInputLayout;
import ru.belnovia.dbo.client.android.ui.barcode.vision.VisionBarCodeScannerView;
import ru.belnovia.dbo.client.android.ui.operation.combobox.InlineChoiceSwitcherView;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ListItemChooserView;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ValueListChooserView;
import ru.belnovia.dbo.client.android.ui.view.AmountView;
import ru.belnovia.dbo.client.android.ui.view.CardNumberInputView;
import ru.belnovia.dbo.client.android.ui.view.LabelView;
import ru.belnovia.dbo.client.android.ui.view.RatingView;
import ru.belnovia.dbo.client.android.ui.view.StringsTextView;
import ru.belnovia.dbo.client.android.ui.view.datepicker.DefaultDatePicker;
import ru.belnovia.dbo.client.android.ui.view.html.HtmlTextView;
import ru.belnovia.dbo.client.android.ui.view.mask.AmountEditText;
import ru.belnovia.dbo.client.android.ui.view.mask.CustomMaskFormatterEditText;
import ru.belnovia.dbo.client.android.ui.view.mask.DecimalEditText;
import ru.belnovia.dbo.client.android.ui.view.mask.IntegerEditText;
import ru.belnovia.dbo.client.android.ui.view.mask.PhoneMaskInputField;
import ru.belnovia.dbo.client.android.ui.view.resource.ActionResourceView;
import ru.belnovia.dbo.client.android.ui.view.resource.ResourceReferenceView;
import ru.belnovia.dbo.client.android.ui.view.resources.ActionResourcesReferenceView;
import ru.belnovia.dbo.client.protocol.operation.ParameterHint;
import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

/**
 * Registry and container of UI components creation strategies.
 */
public final class FieldFactoryRegistry implements FieldFactorySource {
    /**
     * Keys are ClassKey(class, mandatory) for defaults and ClassKey(class, mandatory, hint) for
     * hinted variants; a later put with an equal key replaces the earlier factory.
     */
    public static final HashMap<ClassKey, FieldFactory> factoriesByType = new HashMap<>();
    /**
     * Assigned inside the static block before the first registerChoiceFactory call, because that
     * helper writes into this map.
     */
    public static final HashMap<ClassKey, FieldFactory> choiceFactoriesByType;

    static {
        // form data U_I component registration
        registerFactory(Date.class, new ViewFieldFactory(DefaultDatePicker.class));
        // Date and LocalDateMto share the date picker component type, but each gets its own
        // ViewFieldFactory instance.
        registerFactory(LocalDateMto.class, new ViewFieldFactory(DefaultDatePicker.class));
        // Boolean uses a dedicated SwitchViewFactory rather than a ViewFieldFactory wrapping a
        // view class.
        registerFactory(Boolean.class, new SwitchViewFactory());
        registerFactory(Double.class, new ViewFieldFactory(DecimalEditText.class));
        registerFactory(Integer.class, new ViewFieldFactory(IntegerEditText.class));
        registerFactory(ResourceReferenceMto.class, new ViewFieldFactory(ResourceReferenceView.class));
        registerFactory(ResourceReferencesMto.class, new ViewFieldFactory(ActionResourcesReferenceView.class));
        // This is the unhinted default for String; the hinted String entries below use different
        // keys, so they are stored next to it rather than over it.
        registerFactory(String.class, new ViewFieldFactory(CustomMaskFormatterEditText.class));
        // Hint keys are enum constant names, so ParameterHint.password.name() stores the string
        // password as the hint.
        registerHintedFactory(String.class, ParameterHint.multiline.name(), new TextFieldFactory(TextFieldFactory.TextFieldMode.MULTILINE));
        registerHintedFactory(String.class, ParameterHint.password.name(), new TextFieldFactory(TextFieldFactory.TextFieldMode.PASSWORD));
        registerHintedFactory(String.class, ParameterHint.label.name(), new ViewFieldFactory(LabelView.class));
        registerHintedFactory(String.class, ParameterHint.html.name(), new ViewFieldFactory(HtmlTextView.class));
        // This hint is written as a literal rather than taken from ParameterHint, and it maps to a
        // text field in INTEGER mode for String values, which is separate from the IntegerEditText
        // used for Integer.class.
        registerHintedFactory(String.class, "digits", new TextFieldFactory(TextFieldFactory.TextFieldMode.INTEGER));
        registerHintedFactory(String.class, ParameterHint.otp.name(), new ViewFieldFactory(OtpInputLayout.class));
        registerHintedFactory(String.class, ParameterHint.phone.name(), new ViewFieldFactory(PhoneMaskInputField.class));
        registerHintedFactory(String.class, ParameterHint.qrcode.name(), new ViewFieldFactory(VisionBarCodeScannerView.class));
        registerHintedFactory(String.class, ParameterHint.resource.name(), new ViewFieldFactory(ActionResourceView.class));
        registerHintedFactory(String.class, ParameterHint.nfcEmvCardNumber.name(), new ViewFieldFactory(CardNumberInputView.class));
        // An editable AmountEditText is the default for amounts, and the label hint below switches
        // to the display-only AmountView.
        registerFactory(AmountMto.class, new ViewFieldFactory(AmountEditText.class));
        registerHintedFactory(AmountMto.class, ParameterHint.label.name(), new ViewFieldFactory(AmountView.class));
        registerFactory(StringsMto.class, new ViewFieldFactory(StringsTextView.class));
        // The rating5 hint applies only to Integer; the unhinted Integer key still resolves to
        // IntegerEditText.
        registerHintedFactory(Integer.class, ParameterHint.rating5.name(), new ViewFieldFactory(RatingView.class));
        // choice U_I component registration
        choiceFactoriesByType = new HashMap<>();
        // Default choice entries are put directly rather than through registerFactory, because
        // that helper writes only to factoriesByType; the repeated null checks match what it does.
        ComboboxFieldValidator listItemChooserFactory = new ComboboxFieldValidator(ListItemChooserView.class);
        Preconditions.checkNotNull(listItemChooserFactory, "fieldFactory must not be null!");
        // String choices map to the ListItemChooserView factory and ListItemMto choices to
        // ValueListChooserView, each under both the mandatory and the optional key.
        choiceFactoriesByType.put(new ClassKey(String.class, true), listItemChooserFactory);
        Preconditions.checkNotNull(listItemChooserFactory, "fieldFactory must not be null!");
        choiceFactoriesByType.put(new ClassKey(String.class, false), listItemChooserFactory);
        SwitcherFieldFactory valueListChooserFactory = new SwitcherFieldFactory(ValueListChooserView.class);
        Preconditions.checkNotNull(valueListChooserFactory, "fieldFactory must not be null!");
        choiceFactoriesByType.put(new ClassKey(ListItemMto.class, true), valueListChooserFactory);
        Preconditions.checkNotNull(valueListChooserFactory, "fieldFactory must not be null!");
        choiceFactoriesByType.put(new ClassKey(ListItemMto.class, false), valueListChooserFactory);
        // The inlineChoice hint uses the same InlineChoiceSwitcherView for both value classes, but
        // String uses a ComboboxFieldValidator and ListItemMto uses a SwitcherFieldFactory.
        ComboboxFieldValidator inlineChoiceFactory = new ComboboxFieldValidator(InlineChoiceSwitcherView.class);
        registerChoiceFactory(String.class, true, "inlineChoice", inlineChoiceFactory);
        registerChoiceFactory(String.class, false, "inlineChoice", inlineChoiceFactory);
        SwitcherFieldFactory inlineListItemFactory = new SwitcherFieldFactory(InlineChoiceSwitcherView.class);
        registerChoiceFactory(ListItemMto.class, true, "inlineChoice", inlineListItemFactory);
        registerChoiceFactory(ListItemMto.class, false, "inlineChoice", inlineListItemFactory);
        // The tabs hint is registered only for ListItemMto, through its own factory instance for
        // the inline switcher view.
        String tabsHint = ParameterHint.tabs.name();
        SwitcherFieldFactory tabsFactory = new SwitcherFieldFactory(InlineChoiceSwitcherView.class);
        registerChoiceFactory(ListItemMto.class, true, tabsHint, tabsFactory);
        registerChoiceFactory(ListItemMto.class, false, tabsHint, tabsFactory);
    }

    /**
     * A null factory fails the first check before either put, so neither key is stored when
     * registration fails.
     */
    public static void registerFactory(Class<?> javaClass, FieldFactory fieldFactory) {
        Preconditions.checkNotNull(fieldFactory, "fieldFactory must not be null!");
        factoriesByType.put(new ClassKey(javaClass, true), fieldFactory);
        Preconditions.checkNotNull(fieldFactory, "fieldFactory must not be null!");
        factoriesByType.put(new ClassKey(javaClass, false), fieldFactory);
    }

    /**
     * Each of the two calls runs the full null checks, so a null hint or factory fails on the
     * first call before anything is stored.
     */
    public static void registerHintedFactory(Class<?> javaClass, String hint, FieldFactory fieldFactory) {
        registerFactoryWithHint(javaClass, true, hint, fieldFactory);
        registerFactoryWithHint(javaClass, false, hint, fieldFactory);
    }

    /**
     * Registers a factory for one mandatory flag only; the class, factory and hint are all checked
     * for null before the map is touched.
     */
    public static void registerFactoryWithHint(
            Class<?> javaClass, boolean mandatory,
            String hint,
            FieldFactory fieldFactory) {
        Preconditions.checkNotNull(javaClass, "Java class must not be null!");
        Preconditions.checkNotNull(fieldFactory, "fieldFactory must not be null!");
        Preconditions.checkNotNull(hint, "hint must not be null!");
        factoriesByType.put(new ClassKey(javaClass, mandatory, hint), fieldFactory);
    }

    /**
     * Same as registerFactoryWithHint but writes to choiceFactoriesByType, so it only works after
     * the static block has created that map.
     */
    public static void registerChoiceFactory(Class<?> javaClass, boolean mandatory,
                                             String hint, FieldFactory fieldFactory) {
        Preconditions.checkNotNull(javaClass, "Java class must not be null!");
        Preconditions.checkNotNull(fieldFactory, "fieldFactory must not be null!");
        Preconditions.checkNotNull(hint, "hint must not be null!");
        choiceFactoriesByType.put(new ClassKey(javaClass, mandatory, hint), fieldFactory);
    }

}
