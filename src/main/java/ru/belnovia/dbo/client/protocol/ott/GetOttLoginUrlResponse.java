package ru.belnovia.dbo.client.protocol.ott;

/**
 * Ответ на запрос на получение OTT.
 */
public class GetOttLoginUrlResponse {

    /** Ссылка для аутентификации в сторонней системе. */
    private String ottLoginUrl;

    /**
     * The no-argument constructor leaves the link null until a value is set, so callers should
     * expect null here.
     */
    public GetOttLoginUrlResponse() {
    }

    /**
     * Возвращает ссылку для аутентификации в сторонней системе.
     */
    public String getOttLoginUrl() {
        return ottLoginUrl;
    }

    public GetOttLoginUrlResponse(String ottLoginUrl) {
        this.ottLoginUrl = ottLoginUrl;
    }
}
