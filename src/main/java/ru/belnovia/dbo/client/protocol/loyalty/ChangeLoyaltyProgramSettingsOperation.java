package ru.belnovia.dbo.client.protocol.loyalty;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * Операция изменения настроек программы лояльности, включающая класс
 * и программно-идентифицируемые ключи
 */
public class ChangeLoyaltyProgramSettingsOperation {

    /**
     * The invocation carries no parameters; the settings are not part of this call.
     */
    public static final String ID = "changeLoyaltyProgramSettings";

    public static OperationInvocation create() {
        return OperationInvocation.builder(ID).build();
    }

}
