/*
 * Tests whether an operation message belongs to a given parameter by comparing its parameter id
 * with the one fixed at construction.
 */
package unnamed;

import android.text.TextUtils;

import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;

/**
 * Matches the operation messages addressed to the given parameter; a null id matches the messages
 * of the step itself, which name no parameter.
 */
public final class MessageIdPredicate implements Predicate2<OperationMessageMto> {
    public final String parameterId;

    public MessageIdPredicate(String parameterId) {
        this.parameterId = parameterId;
    }

    @Override
    public final boolean test(OperationMessageMto message) {
        // TextUtils.equals treats two nulls as equal and one null as unequal, so id "amount"
        // matches only messages for "amount", and a null id matches only messages whose id is
        // null.
        return TextUtils.equals(parameterId, message.getParameterId());
    }
}
