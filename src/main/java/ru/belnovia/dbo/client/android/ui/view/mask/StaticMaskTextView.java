/*
 * A text view that can show its text through a phone mask configured from XML. readAttributes may
 * set the mask, the placeholder character and whether emptiness controls visibility. setText wraps
 * incoming text in a PhoneMaskText when a mask is set, displays the masked form and keeps the
 * wrapper so getUnmaskedText can return the raw value.
 */
package ru.belnovia.dbo.client.android.ui.view.mask;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

import unnamed.PhoneFormatting;
import unnamed.PhoneMaskText;
import unnamed.PhoneNumber;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class StaticMaskTextView extends CustomStateTextView {

    // styleable attributes: format on set, mask, place holder
    public static final int[] attributeIds = new int[] {
            2130969181,
            2130969408,
            2130969670
    };

    /**
     * The wrapper built by the last setText; it is null when no mask was configured.
     */
    public PhoneMaskText maskedValue;
    public PhoneNumber formatter;
    public String placeHolder = " ";
    /**
     * When true, every setText passes this view to ViewUtils.showIfNotEmpty.
     */
    public boolean formatOnSet = true;

    /**
     * Reads no attributes, so no mask is set and text is shown as given.
     */
    public StaticMaskTextView(Context context) {
        super(context);
    }

    public StaticMaskTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public StaticMaskTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public CharSequence getUnmaskedText() {
        // Without a mask this falls back to the displayed text.
        return maskedValue != null ? maskedValue.getUnmasked() : getText();
    }

    public final void readAttributes(AttributeSet attrs) {

        if (attrs != null) {
            final TypedArray styled = getContext().obtainStyledAttributes(attrs, attributeIds, 0, 0);
            final TypedValue value = new TypedValue();

            for (int i = 0; i < styled.getIndexCount(); i++) {
                final int attrIndex = styled.getIndex(i);

                styled.getValue(attrIndex, value);

                // The index from getIndex selects the id, and the branch for that id runs.
                switch (attributeIds[attrIndex]) {
                    case 2130969670:
                        // The placeholder attribute must be exactly one character, because only
                        // its first character is copied into each PhoneMaskText.
                        String mask = value.string.toString();
                        Preconditions.checkNotNull(mask, "placeHolder String must be not null!");
                        Preconditions.checkArgument(!"".endsWith(mask), "placeHolder String must be not empty!");
                        Preconditions.checkArgument(mask.length() == 1, "placeHolder length must be single character!");
                        placeHolder = mask;
                        break;

                    case 2130969408:
                        // The mask attribute must be non-empty; it builds the PhoneNumber that
                        // setText uses to format text.
                        String string = value.string.toString();
                        Preconditions.checkArgument(!StringUtils.isEmpty(string), "Mask String must be not empty!");
                        formatter = PhoneFormatting.INSTANCE.create(string);
                        break;

                    case 2130969181:
                        // For a boolean attribute, data is non-zero when the value is true.
                        formatOnSet = value.data != 0;
                        break;

                    default:
                        // just continue
                }
            }
            styled.recycle();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        // Null text is handled as "" when it is wrapped, but the original text is passed on when
        // there is no mask.
        final String string = text == null ? "" : text.toString();
        PhoneMaskText phoneText = formatter != null ? new PhoneMaskText(formatter, string) : null;
        // The configured placeholder replaces the wrapper's own placeholder character.
        if (phoneText != null && placeHolder != null) {
            phoneText.placeHolder = placeHolder.charAt(0);
        }
        maskedValue = phoneText;
        super.setText(phoneText != null ? phoneText.getText() : text, type);
        if (formatOnSet) {
            ViewUtils.showIfNotEmpty(this);
        }
    }
}
