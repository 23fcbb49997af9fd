/*
 * Reuses OperationRedirect's storage of an operation id and its parameters, adding only the marker
 * that the redirect requires successful authentication first.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import com.welrotec.dbo.client.protocol.operation.ParameterMto;

import java.util.List;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Redirect with operation requiring authentication.
 */
public final class AuthOperationRedirect extends OperationRedirect implements AuthRequiredRedirectCommand {

    /** Constructor. */
    public AuthOperationRedirect(final String operationId, final List<ParameterMto> parameters) {
        super(operationId, parameters);
    }
}
