/*
 * AppCompat radio button whose one change is to force freezesText off; the three constructors
 * forward to the base class unchanged.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Переключатель, который не сохраняет свой текст при сохранении состояния.
 */
public class NoSaveTextRadioButton extends AppCompatRadioButton {
    public NoSaveTextRadioButton(final Context context) {
        super(context);
    }

    @Override
    public void setFreezesText(final boolean freezesText) {
        super.setFreezesText(false);
    }

    public NoSaveTextRadioButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSaveTextRadioButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
