package ru.belnovia.dbo.client.protocol.payment;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * Операция осуществления оплаты услуг посредством считывания штрих-кода.
 */
public class PayByBarcodeOperation {

    /**
     * This identifier must match the operation identifier expected by the handler of the
     * invocation.
     */
    public static final String ID = "payByBarcode";

    public static final String BARCODE = "barcode";

    /**
     * Создание приглашения на проведение операции.
     */
    public static OperationInvocation create(String barcode) {

        // The barcode is passed under the BARCODE parameter name, so the receiving side must read
        // that same key.
        return OperationInvocation.builder(ID).parameter(BARCODE, barcode).build();
    }
}
