/*
 * Holds a one-time password taken from a push notification, together with the message text it
 * arrived in; both are fixed at construction.
 */
package ru.belnovia.dbo.client.protocol.push;

/**
 * Одноразовый пароль, пришедший в push-уведомлении
 */
public class OtpMto {

    /**
     * Одноразовый пароль
     */
    private String otp;

    /**
     * Текст сообщения с паролем
     */
    private String message;

    public OtpMto(String otp, String message) {
        this.otp = otp;
        this.message = message;
    }

    public String getOtp() {
        return otp;
    }

    public String getMessage() {
        return message;
    }
}
