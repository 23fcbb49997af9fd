package ru.belnovia.dbo.client.protocol.deposit;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * Класс-обертка для операции пополнения вклада
 */
public class CreditDepositOperation {

    /**
     * Идентификатор операции
     */
    public static final String ID = "creditDeposit";
    /**
     * Идентификатор счета списания, используемого для пополнения открытого вклада
     */
    public static final String PRODUCT_ID = "productId";

    /**
     * Создает запрос на выполнение операции
     * @param productId уникальный идентификатор счета списания
     * @return запрос на выполнение операции
     */
    public static OperationInvocation create(String productId) {
        // The product id is passed under the PRODUCT_ID key, so the server reads the debit account
        // from that parameter name; renaming the constant changes the wire contract.
        return OperationInvocation.builder(ID)
            .parameter(PRODUCT_ID, productId)
            .build();
    }
}
