package ru.belnovia.dbo.client.protocol.history;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

import java.util.Date;

import ru.belnovia.dbo.client.protocol.message.MessageTypeMto;

/**
 * Информационное сообщение.
 */
@SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "unused"})
public class MessageHistoryItemMto extends HistoryItemMto {
    /**
     * Ссылка на изображение для отображения в списке.
     */
    private ResourceReferenceMto imageReference;
    /**
     * Тип сообщения.
     */
    private MessageTypeMto messageType;
    /**
     * Текст уведомления.
     */
    private String notificationText;
    /**
     * Ссылка на контент сообщения (если есть).
     */
    private String url;
    /**
     * Заголовок ссылки на контент сообщения (если не указан, отображать всю ссылку).
     */
    private String urlTitle;

    /**
     * Конструктор
     * @param id               Уникальный идентификатор.
     * @param type             Тип элемента истории.
     * @param name             Краткое название (значение по умолчанию).
     * @param createDate       Дата создания.
     * @param messageType      Код типа сообщения.
     * @param notificationText Значение для уведомления (значение по умолчанию).

     */
    public MessageHistoryItemMto(String id, HistoryItemTypeMto type, String name,
                                 Date createDate, MessageTypeMto messageType,
                                 String notificationText) {
        // Image reference, url and url title are left null; they are set only through setters.
        super(id, type, name, createDate);
        this.messageType = messageType;
        this.notificationText = notificationText;
    }

    public ResourceReferenceMto getImageReference() {
        return imageReference;
    }

    public MessageTypeMto getMessageType() {
        return messageType;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public void setImageReference(ResourceReferenceMto imageReference) {
        this.imageReference = imageReference;
    }

    public void setMessageType(MessageTypeMto messageType) {
        this.messageType = messageType;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }
}
