/*
 * Builds the invocation for moving bonuses to a card; it carries only the operation id and no
 * parameters.
 */
package ru.belnovia.dbo.client.protocol.loyalty;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * Операция, включающая класс и программно идентифицируемые ключи
 */
public class BonusToCardOperation {

    public static final String ID = "bonusToCard";

    public static OperationInvocation create() {
        return OperationInvocation.builder(ID).build();
    }

}
