package ru.belnovia.dbo.client.protocol.push;

/**
 * Информация об одном уведомлении
 */
public class PushMessageMto {

    /**
     * Идентификатор сообщения
     */
    private String id;

    /**
     * Краткий текст сообщения, используется в соответствующих заголовках
     */
    private String title;
    
    /**
     * Данные уведомления (класс сообщения и пр.)
     */
    private Object payload;

    /**
     * Stores all three values as given, with no null checks; payload is an untyped Object, so
     * readers must cast it to whatever type the sender put in.
     */
    public PushMessageMto(String id, String title, Object payload) {
        this.id = id;
        this.title = title;
        this.payload = payload;
    }

    public String getId() {
        return id;
    }

    public Object getPayload() {
        return payload;
    }

    public String getTitle() {
        return title;
    }
}
