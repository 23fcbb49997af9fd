/*
 * Factory for the currency-buying OperationInvocation: create() passes the ID constant to the
 * builder and adds no parameters.
 */
package ru.belnovia.dbo.client.protocol.currency;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class BuyCurrencyOperation {

    public final static String ID = "buyCurrency";


    public static OperationInvocation create() {
        return OperationInvocation.builder(ID).build();
    }
}
