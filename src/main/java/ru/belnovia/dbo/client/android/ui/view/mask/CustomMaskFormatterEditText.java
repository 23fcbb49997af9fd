/*
 * An edit field whose formatter is a PhoneMaskText built from a mask string parsed by
 * PhoneFormatting. The mask is set in code or read from the mask and allowIncompleteOnUnbind XML
 * attributes. With no mask the formatter is null and the field acts as plain text: the entered
 * value is the raw text, setEnteredValue writes it directly, and the unmasked text is empty.
 * Setting a non-blank mask rebuilds the formatter, and the one-argument setMask also reformats at
 * once.
 */
package ru.belnovia.dbo.client.android.ui.view.mask;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import unnamed.StringUtils;
import unnamed.PhoneFormatting;
import unnamed.PhoneMaskText;
import unnamed.PhoneNumber;

public class CustomMaskFormatterEditText
    extends StaticMaskFormatterEditText {
    
    /**
     * The order of this array matters, because TypedArray indexes into it and applyAttributes maps
     * each index back to the attribute id.
     */
    public static final int[] maskAttributes = {
        ru.belnovia.dbo.client.android.R.attr.mask, 
        ru.belnovia.dbo.client.android.R.attr.allowIncompleteOnUnbind
    };

    public CustomMaskFormatterEditText(Context context) {
        super(context);
        formatter = createFormatter("");
        applyFormat();
    }

    public CustomMaskFormatterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public CustomMaskFormatterEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    @Override
    public PhoneMaskText createFormatter(String text) {
        // Returns null when no mask is set; the other members check formatter for null before
        // using it.
        return (mask != null) ? new PhoneMaskText(mask, text) : null;
    }

    @Override
    public String getEnteredValue() {
        return (formatter == null) ? getText().toString() : super.getEnteredValue();
    }

    public final PhoneNumber getMask() {
        return mask;
    }

    public String getUnmaskedText() {
        // The cast relies on createFormatter here returning PhoneMaskText instances.
        return (formatter != null) ? ((PhoneMaskText) formatter).getUnmaskedText() : "";
    }

    public PhoneNumber mask;

    public void setMask(String mask) {
        if (!StringUtils.isBlank(mask)) {
            this.mask = PhoneFormatting.parseMask(mask);
            // The new formatter starts from an empty string, so the current text is not carried
            // into the new mask.
            formatter = createFormatter("");
            applyFormat();
        } else {
            this.mask = null;
            this.formatter = null;
        }
    }

    /**
     * This overload seeds the formatter with originalText but does not call applyFormat, so the
     * displayed text is not refreshed here.
     */
    public void setMask(String mask, String originalText) {
        if (!StringUtils.isBlank(mask)) {
            this.mask = PhoneFormatting.parseMask(mask);
            formatter = createFormatter(originalText);
          } else {
              this.mask = null;
              this.formatter = null;
          }
    }

    @Override
    public void setEnteredValue(String enteredValue) {
        if (formatter != null) {
            super.setEnteredValue(enteredValue);
        } else {
            setText(enteredValue);
        }
    }
    
    public final void applyAttributes(AttributeSet attrs) {
        
        if (attrs != null) {
            
            TypedArray a = getContext().obtainStyledAttributes(attrs, maskAttributes, 0, 0);
    
            TypedValue value = new TypedValue();
    
            for (int i = 0; i < a.getIndexCount(); i++) {
                int index = a.getIndex(i);
                a.getValue(index, value);
                
                // getIndex gives a position in maskAttributes, and that position is turned back
                // into the attribute id for the switch.
                switch (maskAttributes[index]) {

                    case ru.belnovia.dbo.client.android.R.attr.mask:
                        setMask(value.string.toString());
                        break;

                    case ru.belnovia.dbo.client.android.R.attr.allowIncompleteOnUnbind:
                        // A boolean attribute is stored as non-zero data when true.
                        setAllowIncompleteValueUnbind(value.data != 0);
                        break;

                }
                
            }

            a.recycle();
        }
    
        // The formatter is rebuilt after the attributes are read, whether or not any were given,
        // so the view ends construction formatted with empty text.
        formatter = createFormatter("");
        applyFormat();
    }
    

}
