/*
 * Dismissible description panel whose close text calls whichever Listener is currently set. It
 * starts with a no-op listener, so a click before the host assigns one does nothing.
 */
package ru.belnovia.dbo.client.android.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

import unnamed.ProgressViewHolder;

public final class SettingsDescriptionView extends FrameLayout {

    /**
     * The host reassigns this public field; a null value would make a close click throw.
     */
    public Listener listener;

    public SettingsDescriptionView(Context context) {
        super(context);
        setupViews();
    }

    public SettingsDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public SettingsDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void setupViews() {
        ProgressViewHolder binding = ProgressViewHolder.inflate(LayoutInflater.from(getContext()), this);
        // The click lambda reads listener at click time, so a listener assigned later still takes
        // effect.
        listener = new NoOpListener();
        ((CustomStateTextView) binding.closeText).setOnClickListener(v -> listener.onClose());
    }

    public interface Listener {
        void onClose();
    }

    public static final class NoOpListener implements Listener {
        @Override
        public final void onClose() {}
    }
}
