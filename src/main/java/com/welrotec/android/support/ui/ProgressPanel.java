package com.welrotec.android.support.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.R;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

import unnamed.SendListener;
import unnamed.Setting;
import unnamed.ProgressController;
import unnamed.StringUtils;
import unnamed.ViewUtils;

/**
 * Виджет, позволяющий открывать/закрывать между собой прогрессы.
 *
 */
public class ProgressPanel
    extends FrameLayout
    implements Setting
{
    /**
     * Default progress layout; the first styleable attribute of ProgressPanel can replace it.
     */
    public int layoutResId = R.layout.include_progress;
    public View progressView;
    public View cancelButton;
    public boolean cancellable = false;
    public ProgressController progressController;

    public ProgressPanel(Context context)
    {
        super(context);
        initAttributes(null);
    }

    public ProgressPanel(Context context, AttributeSet atts)
    {
        super(context, atts);
        initAttributes(atts);
    }

    public ProgressPanel(Context context, AttributeSet atts, int defStyleAttr)
    {
        super(context, atts, defStyleAttr);
        initAttributes(atts);
    }

    public final void initAttributes(AttributeSet atts)
    {
        if (atts != null) {
            // The TypedArray is recycled in finally so it is returned even if reading fails.
            TypedArray array = getContext().obtainStyledAttributes(atts, R.styleable.ProgressPanel);
            try {
                layoutResId = array.getResourceId(0, R.layout.include_progress);
            } finally {
                array.recycle();
            }
        }
        progressView = ViewUtils.inflateDetached(getContext(), layoutResId);
        // The no-op click listener makes the progress overlay take touches, so the views under it
        // cannot be clicked while it is shown.
        progressView.setOnClickListener(StringUtils.createStub(View.OnClickListener.class));
        progressController = new ProgressController(progressView);
        cancelButton = progressView.findViewById(R.id.cancelButton);
        // Hidden at first because cancellable starts false; setCancellable changes it.
        ViewUtils.setVisibleOrGone(cancellable, cancelButton);
        cancelButton.setOnClickListener(new CancelClickListener());
    }

    /**
     * Отображает панель прогресса.
     */
    @Override
    public final void show()
    {
        // The progress view is added lazily on the first showProgress and only once; hideProgress
        // leaves it attached.
        if (indexOfChild(progressView) < 0) {
            addView(progressView);
        }
        progressController.setProgressVisible(true);
    }

    /**
     * Скрывает панель прогресса.
     */
    @Override
    public final void hide()
    {
        progressController.setProgressVisible(false);
    }

    /**
     * @return true, если отображается бегущий прогресс
     */
    @Override
    public final boolean isAttached()
    {
        return progressController.isProgressShown();
    }

    /**
     * Добавляет форму, для которой требуется блокировать ввод.
     *
     * @param form форма, для которой требуется блокировать ввод
     */
    @Override
    public final void addListener(SendListener<?, ?> form)
    {
        progressController.addBlockedForm(form);
    }

    /**
     * Удаляет форму, для которой требуется блокировать ввод.
     *
     * @param form форма, для которой требуется блокировать ввод
     */
    @Override
    public final void removeListener(SendListener<?, ?> form)
    {
        progressController.removeBlockedForm(form);
    }

    /**
     * Переключает возможность отмены выполнения в текущей процедуре
     *
     * @param cancellable <code>true</code> - если операция может быть отменена
     */
    public void setCancellable(boolean cancellable)
    {
        this.cancellable = cancellable;
        ViewUtils.setVisibleOrGone(cancellable, cancelButton);
    }

    /**
     * Устанавливает действие по нажатию на кнопку отмены
     *
     * @param onClickListener действие по нажатию на кнопку отмены
     */
    public void setOnProgressClickListener(View.OnClickListener onClickListener)
    {
        // This replaces the no-op listener on the whole progress view, not the cancel button.
        Preconditions.checkNotNull(onClickListener, "ProgressPanel listener must be not null!");
        progressView.setOnClickListener(onClickListener);
    }

    public final class CancelClickListener implements View.OnClickListener
    {
        @Override
        public final void onClick(View view)
        {
            // Cancel every pending task of the panel, then forget them
            ArrayList<SendListener<?, ?>> arrayList = progressController.tasks;
            // Each task gets both cancel() and onCancel(); the list is cleared only after
            // every one has run.
            for (SendListener<?, ?> cancellable : arrayList) {
                cancellable.cancel();
                cancellable.onCancel();
            }
            arrayList.clear();
        }
    }
}
