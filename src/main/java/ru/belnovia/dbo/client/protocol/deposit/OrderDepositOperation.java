package ru.belnovia.dbo.client.protocol.deposit;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * Класс-обертка для операции заказа вклада
 */
public class OrderDepositOperation {

    /**
     * Идентификатор операции
     */
    public static final String ID = "orderDeposit";

    /**
     * Создает запрос на выполнение операции
     * @return запрос на выполнение операции
     */
    public static OperationInvocation create() {
        // The invocation carries only the operation id and no parameters.
        return OperationInvocation.builder(ID).build();
    }
}
