package ru.belnovia.dbo.client.protocol.account;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * <p>Класс, содержащий информацию, необходимую для совершения операции creditAccount.</p>
 */
public class CreditAccountOperation {

    /** Id операции */
    public static final String ID = "creditAccount";

    /** Id продукта */
    public static final String PRODUCT_ID = "productId";

    /**
     * <p>Создает операцию с переданным Id продукта.</p>
     * @param productId Id продукта
     * @return Готовая операция
     */
    public static OperationInvocation create(String productId) {
        // Builds the creditAccount invocation with the product id passed as the single productId
        // parameter.
        return OperationInvocation.builder(ID).parameter(PRODUCT_ID, productId).build();
    }
}
