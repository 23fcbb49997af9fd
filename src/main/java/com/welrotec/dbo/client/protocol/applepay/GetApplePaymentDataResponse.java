package com.welrotec.dbo.client.protocol.applepay;

import java.io.Serializable;

/**
 * Ответ на запрос на подготовку к докапитализации платежной карты пользователя в другой системе
 */
public class GetApplePaymentDataResponse implements Serializable {

    private byte[] activationData;
    private byte[] encryptedPassData;
    private byte[] ephemeralPublicKey;

    /**
     * Only activationData gets an empty default; the other two arrays stay null until the full
     * constructor sets them.
     */
    public GetApplePaymentDataResponse() {
        this.activationData = new byte[0];
    }

    /**
     * Argument order differs from field order: the encrypted data comes first, then the activation
     * data.
     */
    public GetApplePaymentDataResponse(byte[] encryptedPassData, byte[] activationData, byte[] ephemeralPublicKey) {
        this.encryptedPassData = encryptedPassData;
        this.activationData = activationData;
        this.ephemeralPublicKey = ephemeralPublicKey;
    }

    /**
     * Данные для активации платежной карты.
     */
    public byte[] getActivationData() {
        return activationData;
    }

    /**
     * Идентификатор и метаданные платежной карты в системе сохранения.
     */
    public byte[] getEncryptedPassData() {
        return encryptedPassData;
    }

    /**
     * Одноразовые ключи для шифрования и аутентификации.
     */
    public byte[] getEphemeralPublicKey() {
        return ephemeralPublicKey;
    }
}
