package ru.belnovia.dbo.client.protocol.push;

/**
 * Запрос на сохранение токена устройства для отправки Push
 * 
 */
public class SendPushTokenRequest {

    /**
     * Токен устройства для отправки Push
     */
    private String token;

    /**
     * The token is stored as given, with no check for null or empty.
     */
    public SendPushTokenRequest(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
