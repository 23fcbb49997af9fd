package ru.belnovia.dbo.client.android.ui.view;

import android.view.View;

import unnamed.ScrollStateSaver;

/**
 * Selector view that notifies a VisibilityListener as it is shown and hidden.
 */
public interface ItemSelectorView<T extends View> {

    interface VisibilityListener<T extends View> {

        /**
         * Invokes, when selector view shown.
         * @param view instance of the ItemSelectorView.
         */
        void onShow(View view);

        /**
         * Invokes, when selector view show or hide.
         * @param view instance of the ItemSelectorView.
         * @param show new state of the ItemSelectorView.
         */
        void onToggle(View view, boolean show);

        /**
         * Invokes, when selector view hidden.
         * @param view instance of the ItemSelectorView.
         */
        void onHide(View view);

    }

    /**
     * Listener type is ScrollStateSaver.ScrollRestorer, not VisibilityListener.
     */
    void setItemListener(ScrollStateSaver.ScrollRestorer listener);

}
