package ru.belnovia.dbo.client.protocol.geofence;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * Класс-обертка для операции редактирования категорий подписок на рекламные уведомления
 */
public class EditInfoAdvertisingNotificationsOperation {

    /**
     * Идентификатор операции
     */
    public static final String ID = "editInfoAdvertisingNotifications";

    /**
     * Создает запрос на выполнение операции
     * @return запрос на выполнение операции
     */
    public static OperationInvocation create() {
        // No parameters are attached; the invocation holds just the operation id.
        return OperationInvocation.builder(ID).build();
    }
}
