/*
 * An edit field that can hold a masked value. setMasked stores the given value in mask and shows
 * the converter's output for it. While mask is non-blank, getValue returns the stored value and
 * getState reports MASKED. The first edit after that replaces the whole text with only the newly
 * typed characters and clears mask, so the field goes back to regular behaviour.
 */
package ru.belnovia.dbo.client.android.ui.view.mask;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.view.IconedEditText;

import unnamed.Converter;
import unnamed.MaskState;
import unnamed.StringUtils;

public class MaskedEditText
    extends IconedEditText {

    public String mask;

    public MaskWatcher watcher;

    public CleanListener cleanListener;

    public MaskedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskedEditText(Context context) {
        super(context);
        init();
    }

    public final void init() {
        cleanListener = new NoOpCleanListener();
        watcher = new MaskWatcher();
        addTextChangedListener(watcher);
    }

    public MaskState getState() {
        // A null or blank mask counts as regular.
        return StringUtils.isBlank(mask) ? MaskState.REGULAR : MaskState.MASKED;
    }

    public String getValue() {
        return (!StringUtils.isBlank(mask)) ? mask : getText().toString();
    }

    public void setMasked(String encryptedValue, Converter<String, String> decryptionConverter) {
        // The watcher is detached so showing the converted text does not count as a user edit that
        // would clear the mask at once.
        removeTextChangedListener(watcher);
        this.mask = encryptedValue;
        setValue(decryptionConverter.convert(encryptedValue));
        addTextChangedListener(watcher);
    }

    public void setOnMaskedCleanListener(CleanListener listener) {
        // Nulls are rejected; the no-op default set in init keeps the field non-null from the
        // start.
        Preconditions.checkNotNull(listener, "listener must not be null");
        this.cleanListener = listener;
    }

    public void setValue(String value) {
        setText(value);
    }

    public interface CleanListener {
    }

    public static final class NoOpCleanListener
        implements CleanListener {

    }

    public final class MaskWatcher
        implements TextWatcher {

        public int start = 0;
        public int end = 0;

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!StringUtils.isBlank(mask)) {
                // Records the range of inserted characters; for example, typing one character at
                // position 5 gives start 5 and end 6.
                this.start = start;
                this.end = start + count;
            }
        }

        @Override
        public final void afterTextChanged(Editable s) {
            if (!StringUtils.isBlank(mask)) {
                // The watcher is detached while it rewrites the text, so it is not called again
                // for its own change.
                removeTextChangedListener(watcher);
                // Keeps only the newly inserted characters and drops the shown value; a deletion
                // inserts nothing, so the field becomes empty.
                String masked = s.toString().substring(start, end);
                setText(masked);
                setSelection(masked.length());
                // Emptying mask switches the state to REGULAR, so later edits pass through
                // untouched.
                mask = "";
                addTextChangedListener(watcher);
            }
        }
    }

}
