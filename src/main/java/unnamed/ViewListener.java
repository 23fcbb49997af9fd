/*
 * Callback that receives an operation's metadata together with the view built for that step.
 */
package unnamed;

import android.view.View;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

/**
 * Frame plugin told about each step view the frame builds.
 */
public interface ViewListener {
    void onOperationView(OperationMetaMto operationMeta, View operationView);
}
