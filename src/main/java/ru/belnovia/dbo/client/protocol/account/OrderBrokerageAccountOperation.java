package ru.belnovia.dbo.client.protocol.account;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * <p>Класс, содержащий операцию заказа брокерского счета.</p>
 */
public class OrderBrokerageAccountOperation {

    /** Id операции */
    public static final String ID = "orderBrokerageAccount";

    /**
     * Builds an invocation with no parameters, only the operation id.
     */
    public static OperationInvocation create() {
        return OperationInvocation.builder(ID).build();
    }
}
