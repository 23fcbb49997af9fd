/*
 * Runs operation steps against the server through the transport. start sends a
 * StartOperationRequest and buildMeta sends an ExecuteOperationRequest; each waits for the reply
 * and returns its operation meta. createUiState collects the value lists that the operation's
 * parameters need, fetches them in one batched call, and stores each response by list id. The
 * transport field must be set before any of these methods is called.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.ExecuteOperationRequest;
import com.welrotec.dbo.client.protocol.operation.ExecuteOperationResponse;
import com.welrotec.dbo.client.protocol.operation.OperationDataMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMto;
import com.welrotec.dbo.client.protocol.operation.StartOperationRequest;
import com.welrotec.dbo.client.protocol.operation.StartOperationResponse;
import com.welrotec.dbo.client.protocol.operation.ValueListRequest;
import com.welrotec.dbo.client.protocol.operation.ValueListResponse;

import java.util.HashMap;
import java.util.HashSet;

import ru.belnovia.dbo.client.android.AndroidApplication;

public final class OperationDelegate extends AbstractOperation {
    public transient Messenger transport;
    public transient AndroidApplication application;

    public OperationDelegate() {
    }

    @Override // unnamed.AbstractOperation
    public final OperationMetaMto buildMeta(OperationDataMto operationDataMto) {
        // The request is sent with a fresh CachedEntry as its options, and the call blocks until
        // the reply arrives. The reply is cast to ExecuteOperationResponse before its meta is
        // taken.
        return ((ExecuteOperationResponse) this.transport.sendAndWait(new ExecuteOperationRequest(operationDataMto), new CachedEntry())).getMeta();
    }

    @Override // unnamed.AbstractOperation
    public final OperationUi createUiState(OperationMetaMto operationMetaMto) {
        OperationUi uiState = new OperationUi();
        uiState.valueLists = new HashMap();
        // A set holds the list ids, so a list used by several parameters is requested only once.
        HashSet hashSet = new HashSet();
        for (ParameterMetaMto parameterMetaMto : operationMetaMto.getParameters()) {
            // A list is fetched only if the parameter has one, it is marked inline, and
            // OperationUiHelper.shouldUseInlineList rejects it for the parameter's type, value and
            // read-only flag. Value lists not marked inline are not fetched here.
            if (parameterMetaMto.getValueList() != null && parameterMetaMto.getValueList().isInlineList() && !OperationUiHelper.shouldUseInlineList(parameterMetaMto.getValueList(), parameterMetaMto.getType(), parameterMetaMto.getValue(), parameterMetaMto.isReadOnly())) {
                hashSet.add(parameterMetaMto.getValueList().getListId());
            }
        }
        // The batch goes through the operation's transport, which sends the current session, with
        // pinned cache options.
        RequestBuilder session = new RequestBuilder(this.transport);
        CachedEntry cachedEntry = new CachedEntry();
        cachedEntry.pinned = true;
        session.defaultOptions = cachedEntry;
        session.failFast = false;
        // Each request is given the response slot that keyedValueStore expects for its list id.
        // Responses are therefore matched by id rather than by order.
        KeyedValueStore keyedValueStore = new KeyedValueStore();
        for (String listId : (HashSet<String>) hashSet) {
            session.add(new ValueListRequest(operationMetaMto.getOperationId(), operationMetaMto.getExecutionId(), listId));
            CachedEntry cachedEntry2 = new CachedEntry();
            cachedEntry2.pinned = true;
            // The options and slot below must follow add(), because they attach to the current
            // request.
            Preconditions.checkNotNull(session.current, "Create request first with add() method!");
            session.current.options = cachedEntry2;
            ResponseSlot slot = keyedValueStore.expect(listId);
            session.current.responseSlot = slot;
        }
        // A single execute runs the whole batch. The batch is still built and executed when no
        // list ids were collected.
        session.build().execute();
        for (String listId : (HashSet<String>) hashSet) {
            // After execute returns, each response is read back by its list id, so valueLists
            // holds one entry per collected id.
            ValueListResponse response = (ValueListResponse) keyedValueStore.get(listId);
            ((HashMap) uiState.valueLists).put(listId, response);
        }
        return uiState;
    }

    @Override // unnamed.AbstractOperation
    public final OperationMetaMto start(String str, ParameterMto[] parameterMtoArr) {
        // Like buildMeta, start is synchronous; it sends the operation id and the given parameter
        // array with fresh CachedEntry options.
        StartOperationRequest startOperationRequest = new StartOperationRequest();
        startOperationRequest.setOperationId(str);
        startOperationRequest.setParameters(parameterMtoArr);
        return ((StartOperationResponse) this.transport.sendAndWait(startOperationRequest, new CachedEntry())).getMeta();
    }

    public OperationDelegate(int i) {
        super(0);
    }
}
