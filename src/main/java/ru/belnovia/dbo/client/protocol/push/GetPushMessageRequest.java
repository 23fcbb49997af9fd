/*
 * Request carrying a single notification id, set once by the constructor and never changed.
 */
package ru.belnovia.dbo.client.protocol.push;

/**
 * Запрос уведомления по его идентификатору
 */
public class GetPushMessageRequest {

    /**
     * Идентификатор уведомления
     */
    private String id;

    public GetPushMessageRequest(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
