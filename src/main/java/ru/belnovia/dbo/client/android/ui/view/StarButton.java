/*
 * A FrameLayout wrapping a StarButtonBinding whose radio button carries the checked state. Each of
 * the three constructors builds the binding from a LayoutInflater for this view's context, with
 * this frame passed in, so binding is set after any constructor.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import unnamed.StarButtonBinding;

public class StarButton extends FrameLayout {

    public final StarButtonBinding binding;

    public StarButton(final Context context) {
        super(context);
        binding = StarButtonBinding.bind(LayoutInflater.from(getContext()), this);
    }

    public StarButton(final Context context,
                      final AttributeSet attrs) {
        super(context, attrs);
        binding = StarButtonBinding.bind(LayoutInflater.from(getContext()), this);
    }

    public StarButton(final Context context,
                      final AttributeSet attrs,
                      final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = StarButtonBinding.bind(LayoutInflater.from(getContext()), this);
    }

    /**
     * Forwards the state to the bound radio button; the frame itself keeps no checked state.
     */
    public void setChecked(final boolean selected) {
        ((AppCompatRadioButton) binding.radioButton).setChecked(selected);
    }

}
