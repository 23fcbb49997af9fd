/*
 * Describes one message shown to the client: its id, type, event time, title, text, attached image
 * reference, and a link with its caption. Identity rests on the id alone, because equals and
 * hashCode use only it, while toString prints every field.
 */
package ru.belnovia.dbo.client.protocol.message;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

import java.util.Date;
import java.util.Objects;

public class MessageMto {

    /**
     * Идентификатор сообщения
     */
    private String id;
    /**
     * Тип сообщения
     */
    private MessageTypeMto type;
    /**
     * Временная метка события, к которому относится сообщение
     */
    private Date timestamp;
    /**
     * Заголовок сообщения
     */
    private String title;
    /**
     * Текст сообщения
     */
    private String text;
    /**
     * Ссылка на прикрепленное изображение
     */
    private ResourceReferenceMto imageReference;
    /**
     * Ссылка, к которой будет произведен переход при нажатии на сообщение
     */
    private String url;
    /**
     * Заголовок ссылки
     */
    private String urlTitle;

    /**
     * Leaves every field null, so each getter then returns null.
     */
    public MessageMto() {
    }

    /**
     * Two messages are equal when their ids match, even if their text or type differ. For example,
     * two objects with id "m1" and different titles become one entry in a HashSet. Two messages
     * with null ids are also equal, because Objects.equals treats two nulls as equal. An instance
     * of a subclass never equals a MessageMto, because the classes are compared exactly.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final MessageMto messageMto = (MessageMto) o;
        return Objects.equals(id, messageMto.id);
    }

    public String getId() {
        return id;
    }

    public ResourceReferenceMto getImageReference() {
        return imageReference;
    }

    public String getText() {
        return text;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public MessageTypeMto getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    /**
     * Hashes only the id, which matches equals, so equal messages land in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "MessageMto{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", timestamp=" + timestamp +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", imageReference=" + imageReference +
                ", url='" + url + '\'' +
                ", urlTitle='" + urlTitle + '\'' +
                '}';
    }

    public MessageMto(String id, MessageTypeMto type, Date timestamp, String title, String text,
                      ResourceReferenceMto imageReference, String url, String urlTitle) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
        this.title = title;
        this.text = text;
        this.imageReference = imageReference;
        this.url = url;
        this.urlTitle = urlTitle;
    }
}
