/*
 * Builds a numeric PIN keypad as a vertical layout. The instance initializer inflates the row
 * holder before any constructor body runs. Each constructor then calls initKeys, which fills rows
 * one to three with keys 1 to 9 and row four with the left extra text button, the zero key and the
 * right button. Clicks go through three listener fields. These start as stubs and are replaced
 * through the setters. Because each click handler reads its field at click time, a listener set
 * after construction takes effect at once.
 */
package ru.belnovia.dbo.client.android.ui.pin.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.view.CustomStateLinearLayout;

import unnamed.PinKeyboard;
import unnamed.SessionManager;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class PinKeyboardImpl extends CustomStateLinearLayout implements PinKeyboard {

    public final SessionManager binding;

    public ViewGroup rightButton;
    public TextView extraButton;

    public PinKeyboardInputListener inputListener;
    public PinKeyboardExtraButtonListener leftExtraButtonListener;
    public PinKeyboardExtraButtonListener rightExtraButtonListener;


    {
        // Instance initializers run after super(...) returns but before the rest of the
        // constructor, so binding and its rows already exist when initKeys runs.
        binding = SessionManager.inflate(LayoutInflater.from(getContext()), this);
    }

    public PinKeyboardImpl(Context context) {
        super(context);
        initKeys();
    }

    public PinKeyboardImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeys();
    }

    public PinKeyboardImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeys();
    }

    /**
     * Inflates a fresh key view on every call, so each digit gets its own view and click handler.
     */
    public final ViewGroup createKey(final String valueVal) {
        ViewGroup key = (ViewGroup) ViewUtils.inflateChild(this, 2131558734);
        TextView text = key.findViewById(2131362127);
        text.setText(valueVal);
        // Callers pass one-character strings, so charAt(0) of "7" sends '7', autoboxed to
        // Character. The handler reads inputListener at click time rather than capturing it, so a
        // listener set later replaces the stub for keys already built.
        key.setOnClickListener(view -> inputListener.onCharacterInput(valueVal.charAt(0)));
        return key;
    }

    /**
     * Called once per constructor. Calling it again would add a second set of keys to the same
     * rows.
     */
    public final void initKeys() {
        setOrientation(LinearLayout.VERTICAL);

        // Слушатели-заглушки до установки настоящих
        inputListener = StringUtils.createStub(PinKeyboardInputListener.class);
        rightExtraButtonListener = StringUtils.createStub(PinKeyboardExtraButtonListener.class);
        leftExtraButtonListener = StringUtils.createStub(PinKeyboardExtraButtonListener.class);

        ((LinearLayout) binding.row1).addView(createKey("1"));
        ((LinearLayout) binding.row1).addView(createKey("2"));
        ((LinearLayout) binding.row1).addView(createKey("3"));
        ((LinearLayout) binding.row2).addView(createKey("4"));
        ((LinearLayout) binding.row2).addView(createKey("5"));
        ((LinearLayout) binding.row2).addView(createKey("6"));
        ((LinearLayout) binding.row3).addView(createKey("7"));
        ((LinearLayout) binding.row3).addView(createKey("8"));
        ((LinearLayout) binding.row3).addView(createKey("9"));

        // The extra button sits in the left slot of row four and starts hidden. It is shown only
        // through setExtraButtonVisibility(true). Its clicks go to leftExtraButtonListener.
        ViewGroup extraKey = (ViewGroup) ViewUtils.inflateChild(this, 2131558736);
        extraButton = extraKey.findViewById(2131362311);
        ViewUtils.setVisibleOrInvisible(false, extraButton);
        extraButton.setOnClickListener(view -> leftExtraButtonListener.onExtraButtonClick());
        ((LinearLayout) binding.row4).addView(extraKey);

        // The zero key uses its own layout rather than createKey. It reuses the same text id and
        // sends '0' directly.
        ViewGroup zeroKey = (ViewGroup) ViewUtils.inflateChild(this, 2131558737);
        ((TextView) zeroKey.findViewById(2131362127)).setText("0");
        zeroKey.setOnClickListener(view -> inputListener.onCharacterInput('0'));
        ((LinearLayout) binding.row4).addView(zeroKey);

        // The right button's clicks go to rightExtraButtonListener. Its icon is set later by
        // setRightButtonSrc.
        rightButton = (ViewGroup) ViewUtils.inflateChild(this, 2131558735);
        rightButton.setOnClickListener(view -> rightExtraButtonListener.onExtraButtonClick());
        ((LinearLayout) binding.row4).addView(rightButton);
    }


    @Override
    public void setKeyboardInputListener(PinKeyboardInputListener listener) {
        // The handlers call the listener without a null check, so passing null makes the next key
        // click throw.
        inputListener = listener;
    }

    @Override
    public void setLeftExtraButtonListener(PinKeyboardExtraButtonListener listener) {
        leftExtraButtonListener = listener;
    }

    @Override
    public void setRightExtraButtonListener(PinKeyboardExtraButtonListener listener) {
        rightExtraButtonListener = listener;
    }

    public void setExtraButtonText(String text) {
        extraButton.setText(text);
    }

    public void setExtraButtonVisibility(boolean visible) {
        ViewUtils.setVisibleOrInvisible(visible, extraButton);
    }

    /**
     * Looks up the icon view inside the right button on every call. It forces the icon visible, so
     * this setter alone is enough to show an icon.
     */
    public void setRightButtonSrc(int resourceId) {
        ImageView image = rightButton.findViewById(R.id.icon);
        image.setImageResource(resourceId);
        ViewUtils.setVisibleOrInvisible(true, image);
    }

    public void setRightButtonVisibility(boolean visible) {
        ViewUtils.setVisibleOrInvisible(visible, rightButton);
    }
}
