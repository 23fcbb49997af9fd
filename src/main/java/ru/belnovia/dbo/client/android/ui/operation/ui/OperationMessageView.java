/*
 * Contract for a stateful view that displays an operation message, whose listener reports attach
 * errors either as plain text or as a full message object, and can request clearing.
 */
package ru.belnovia.dbo.client.android.ui.operation.ui;

import android.view.View;

import com.welrotec.android.support.proguard.KeepMember;
import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;

import ru.belnovia.dbo.client.android.ui.view.StatefulView;

public interface OperationMessageView<T extends View> extends StatefulView<T> {
    void showMessage(OperationMessageMto message);

    interface OperationMessageListener extends ViewListener {
        @Override
        @KeepMember
        void onAttachError(String message);

        @KeepMember
        void onAttachError(OperationMessageMto message);

        @Override
        @KeepMember
        void onClear();
    }
}
