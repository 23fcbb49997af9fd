/*
 * Carries an operation id and its start parameters as a Redirect; the constructor sets both once
 * and the getters read them back.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import com.welrotec.dbo.client.protocol.operation.ParameterMto;

import java.util.List;

import unnamed.Redirect;

/**
 * Redirect that starts a server operation with the given parameters.
 */
public class OperationRedirect implements Redirect {

    /** Operation identifier */
    private String operationId;

    /** Operation start parameters */
    private List<ParameterMto> parameters;

    /**
     * The list is kept as passed, not copied, so later changes by the caller show through
     * getParameters.
     */
    public OperationRedirect(final String operationId, final List<ParameterMto> parameters) {
        this.operationId = operationId;
        this.parameters = parameters;
    }

    public String getOperationId() {
        return this.operationId;
    }

    public List<ParameterMto> getParameters() {
        return this.parameters;
    }
}
