/*
 * A vertical operation step view that inflates its binding into itself and hooks the button in its
 * button panel to a ClickActionHandler. Every constructor calls setupLayout, so the orientation
 * and the click handler are set however the view is created. Its setup and onResult callbacks do
 * nothing.
 */
package ru.belnovia.dbo.client.android.ui.operation.form.rate;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import unnamed.Action;
import unnamed.ClickActionHandler;
import unnamed.Entity;
import unnamed.IdentifiedView;
import unnamed.ShowMarketStepFormBinding;

/**
 * Шаг операции с кнопкой.
 */
public final class ShowMarketStepForm extends LinearLayout implements IdentifiedView {
    public static final int DEFAULT_STEP = 0;
    /**
     * This field initializer runs after the superclass constructor and before the constructor
     * body, so the binding exists by the time setupLayout reads buttonPanel.
     */
    public final ShowMarketStepFormBinding binding = ShowMarketStepFormBinding.inflate(LayoutInflater.from(getContext()), this);
    public Action stepCallback;

    public final void setupLayout() {
        setOrientation(LinearLayout.VERTICAL);

        binding.buttonPanel.button.setOnClickListener(new ClickActionHandler(8, this));
    }

    @Override
    public void setup(Entity stepData, int index) {
    }

    public ShowMarketStepForm(Context context) {
        super(context);
        setupLayout();
    }

    public ShowMarketStepForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    public ShowMarketStepForm(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupLayout();
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
    }
}
