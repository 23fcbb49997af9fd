/*
 * Search field built from an inflated layout that holds an IconedEditText and a clear button.
 * initialize reads optional XML attributes, applies the hint, wires a text watcher and an Enter
 * key listener, fixes the text sizes, limits input to getMaxLength characters and hooks up the
 * clear button. Every text change notifies the public searchListeners with isLive true, while an
 * Enter key release hides the keyboard and notifies them with false. setTextSize switches between
 * a normal and a hint text size depending on whether the field is empty.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.common.base.Strings;
import com.welrotec.android.support.proguard.KeepMember;

import java.util.LinkedList;

import ru.belnovia.dbo.client.android.R;

import unnamed.ClickHandler4;
import unnamed.IconedFieldBinding;
import unnamed.SearchEditorActionListener;
import unnamed.SimpleTextWatcher;
import unnamed.ViewBinder;
import unnamed.ViewBinderRegistry;
import unnamed.ViewUtils;

public class SearchView extends FrameLayout {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Inflated in the field initializer, which runs before the constructor body calls initialize.
     */
    public final IconedFieldBinding binding = IconedFieldBinding.inflate(LayoutInflater.from(getContext()), this);

    /**
     * Called in insertion order for both live and Enter searches.
     */
    public final LinkedList<OnSearchListener> searchListeners = new LinkedList<>();

    public String hint;

    public float hintSize;

    public float defaultTextSize;

    public boolean showClearButton = true;

    /**
     * Created in initialize from the edit text; getSearchKey casts its value to String.
     */
    public ViewBinder searchKeyHolder;

    /**
     * Static bridges that the inner listener classes use to reach the private edit text and
     * setTextSize.
     */
    public static IconedEditText getEditTextOf(final SearchView searchView) {
        return searchView.getSearchEditText();
    }

    public static void requestFocusAndShowKeyboard(final SearchView searchView) {
        // Looks up the standard input method service by name; flag 0 asks for no special show
        // mode.
        searchView.getSearchEditText().requestFocus();
        final Context context = searchView.getContext();
        final IconedEditText editText = searchView.getSearchEditText();
        ((InputMethodManager) context.getSystemService("input_method")).showSoftInput(editText, 0);
    }

    public static void updateTextSize(final SearchView searchView, final CharSequence text) {
        searchView.setTextSize(text);
    }

    public SearchView(final Context context) {
        super(context);
        initialize(null);
    }

    public SearchView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public SearchView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    public String getSearchKey() {
        return (String) searchKeyHolder.getValue();
    }

    public void setEditTextHint(final String newHint) {
        getSearchEditText().setHint(newHint);
    }

    public void setHintSize(final float hintSize) {
        this.hintSize = hintSize;
    }

    public void setOnSearchActionClickListener(final View.OnClickListener listener) {
        final SearchEditorActionListener actionListener = new SearchEditorActionListener(this, listener);
        getSearchEditText().setOnEditorActionListener(actionListener);
    }

    public void setSearchEditTextMinHeight(final int height) {
        getSearchEditText().setMinHeight(height);
    }

    public void setSearchText(final String text) {
        // setText fires the text watcher, so listeners also get a live search for this text. The
        // length filter may shorten the text, so the cursor goes to the actual text length rather
        // than text.length().
        getSearchEditText().setText(text);
        updateClearButton(text);
        getSearchEditText().setSelection(getSearchEditText().getText().length());
    }

    public int getMaxLength() {
        // Called from initialize while the constructor runs.
        return 100;
    }

    public void setShowClearButton(final boolean showClearButton) {
        this.showClearButton = showClearButton;
    }

    private IconedEditText getSearchEditText() {
        return (IconedEditText) binding.editText;
    }

    private void setTextSize(final CharSequence text) {
        // The float sizes are compared with a small tolerance, and nothing is set when they are
        // equal. Non-empty text uses defaultTextSize and empty text uses hintSize, both in pixels.
        // Example: default 42px and hint 30px make typing one letter set 42 and clearing set 30.
        // initialize leaves the two sizes equal, so switching starts only after setHintSize stores
        // a different value.
        if (Math.abs(defaultTextSize - hintSize) > 1e-05) {
            getSearchEditText().setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    text.length() != 0 ? defaultTextSize : hintSize);
        }
    }

    /**
     * Called during initialize, on each text change and from setSearchText; setShowClearButton on
     * its own does not refresh it.
     */
    public final void updateClearButton(final CharSequence text) {
        ViewUtils.setVisibleOrGone(!TextUtils.isEmpty(text) || showClearButton, (ImageView) binding.items);
    }

    /**
     * Hides the keyboard using the edit text's window token; flag 0 asks for no special hide mode.
     */
    public final void hideKeyboard() {
        final Context context = getContext();
        final View focusedView = getSearchEditText();
        final IBinder windowToken = focusedView.getWindowToken();
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(windowToken, 0);
    }

    public final void initialize(final AttributeSet attrs) {
        // Attributes are read by index from the SearchView styleable. recycle sits in finally, so
        // it runs even if a read throws. Without attrs the later defaults stand.
        if (attrs != null) {
            final TypedArray arrayAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.SearchView);
            try {
                hintSize = arrayAttrs.getDimension(19, hintSize);
                hint = arrayAttrs.getString(15);
                setShowClearButton(arrayAttrs.getBoolean(27, true));
            } finally {
                arrayAttrs.recycle();
            }
        }

        // A null or empty hint keeps whatever hint the edit text already has.
        if (!Strings.isNullOrEmpty(hint)) {
            getSearchEditText().setHint(hint);
        }

        searchKeyHolder = ViewBinderRegistry.binderFor(getSearchEditText());
        getSearchEditText().addTextChangedListener(new SearchTextWatcher());

        getSearchEditText().setOnKeyListener(new SearchKeyListener());

        // Both sizes start as the edit text's current pixel size.
        hintSize = defaultTextSize = getSearchEditText().getTextSize();

        setTextSize(getSearchEditText().getText().toString());
        final InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(getMaxLength());
        // setFilters replaces any filters the edit text already had.
        getSearchEditText().setFilters(new InputFilter[]{lengthFilter});

        updateClearButton((CharSequence) searchKeyHolder.getValue());

        final View clearButton = (View) binding.items;
        clearButton.setOnClickListener(new ClickHandler4(11, this));
    }

    /**
     * Posts the focus-and-keyboard request to run 150 ms later on the edit text's message queue.
     */
    public final void showKeyboardDelayed() {
        getSearchEditText().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestFocusAndShowKeyboard(SearchView.this);
            }
        }, 150);
    }

    public interface OnSearchListener {
        /**
         * @param keyword для поиска
         * @param isLive  false, если поиск инициирован по Enter
         */
        @KeepMember
        void onSearch(final String keyword, final boolean isLive);
    }

    public final class SearchTextWatcher extends SimpleTextWatcher {
        SearchTextWatcher() {
        }

        @Override
        public final void onTextChanged(final CharSequence text, final int beforeChanged, final int removed, final int addedCount) {
            // The clear button updates first, then every listener gets the new text with isLive
            // true, and finally the size is adjusted for empty or non-empty text.
            updateClearButton(text);
            final String hash = text.toString();
            for (final OnSearchListener listener : searchListeners) {
                listener.onSearch(hash, true);
            }
            updateTextSize(SearchView.this, text);
        }
    }

    public final class SearchKeyListener implements View.OnKeyListener {
        SearchKeyListener() {
        }

        @Override
        public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
            // Only the release of Enter triggers a search, so one key press notifies listeners
            // once.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                hideKeyboard();
                final IconedEditText editText = getEditTextOf(SearchView.this);
                final String search = editText.getText().toString();

                for (final OnSearchListener listener : searchListeners) {
                    listener.onSearch(search, false);
                }
            }
            // Returning false leaves the event unconsumed, so other handling of the key still
            // runs.
            return false;
        }
    }
}
