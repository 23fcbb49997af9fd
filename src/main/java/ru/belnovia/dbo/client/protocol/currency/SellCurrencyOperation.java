/*
 * Factory for the currency-selling OperationInvocation: create() passes the ID constant to the
 * builder and adds no parameters.
 */
package ru.belnovia.dbo.client.protocol.currency;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class SellCurrencyOperation {

    public final static String ID = "sellCurrency";


    public static OperationInvocation create() {
        return OperationInvocation.builder(ID).build();
    }
}
