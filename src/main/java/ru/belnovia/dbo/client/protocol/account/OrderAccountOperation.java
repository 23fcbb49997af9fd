package ru.belnovia.dbo.client.protocol.account;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * <p>Класс, содержащий операцию заказа счета.</p>
 */
public class OrderAccountOperation {

    /** Id операции */
    public static final String ID = "orderAccount";

    /**
     * <p>Создает операцию заказа счета.</p>
     * @return Готовая операция
     */
    public static OperationInvocation create() {
        // The invocation carries no parameters, only the operation id.
        return OperationInvocation.builder(ID).build();
    }
}
