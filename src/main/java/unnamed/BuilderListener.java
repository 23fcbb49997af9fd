/*
 * Two callbacks for one step. onOperationData gets the step's fields in a map together with the
 * form builder that holds them, and onOperationView gets the view built for the step.
 */
package unnamed;

import android.view.View;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

import java.util.HashMap;

/**
 * Told by the operation frame's stage builder what it built for a step: the step's fields with the
 * form builder they went to, and the finished view.
 */
public interface BuilderListener {

    void onOperationView(OperationMetaMto operationMeta, View operationView);

    void onOperationData(OperationMetaMto operationMeta, HashMap parameterFields, OperationScreenBuilder form);
}
