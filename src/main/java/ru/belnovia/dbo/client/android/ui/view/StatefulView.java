/*
 * Declares a view contract of emptiness check, clear, error display, a ViewListener set through
 * setState, and access to the underlying view.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.view.View;

import com.welrotec.android.support.proguard.KeepMember;

public interface StatefulView<T extends View> {

    public static interface ViewListener {

        @KeepMember
        void onClear();

        @KeepMember
        void onAttachError(String error);
    }

    boolean isEmpty();

    void clear();

    void setState(ViewListener listener);

    void showError(String message);

    T getView();
}
