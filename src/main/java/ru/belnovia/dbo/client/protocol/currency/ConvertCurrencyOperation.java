/*
 * Factory for the currency-conversion OperationInvocation: create() passes the ID constant to the
 * builder and adds no parameters.
 */
package ru.belnovia.dbo.client.protocol.currency;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class ConvertCurrencyOperation {

    public final static String ID = "convertCurrency";


    public static OperationInvocation create() {
        return OperationInvocation.builder(ID).build();
    }
}
