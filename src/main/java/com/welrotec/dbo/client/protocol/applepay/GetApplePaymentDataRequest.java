package com.welrotec.dbo.client.protocol.applepay;

import java.io.Serializable;

/**
 * Данные для докапитализации платежной карты пользователя в другой системе с помощью Apple Pay
 */
public class GetApplePaymentDataRequest implements Serializable {

    private String cardId;
    /**
     * Starts as an empty array when the no-argument constructor is used; the full constructor
     * stores whatever array it is given, including null.
     */
    private CertificateMto[] certificates = new CertificateMto[0];
    private byte[] nonce;
    private byte[] nonceSignature;

    public GetApplePaymentDataRequest() {
    }

    /**
     * The arrays are stored by reference, not copied, so later changes by the caller are visible
     * through the getters.
     */
    public GetApplePaymentDataRequest(String cardId, CertificateMto[] certificates, byte[] nonce, byte[] nonceSignature) {
        this.cardId = cardId;
        this.certificates = certificates;
        this.nonce = nonce;
        this.nonceSignature = nonceSignature;
    }

    /**
     * Произвольный уникальный идентификатор экземпляра платежной карты в системе сохранации.
     */
    public String getCardId() {
        return cardId;
    }

    public CertificateMto[] getCertificates() {
        return certificates;
    }

    /**
     * Одноразовое случайное число, зашифрованное на основе подписи.
     */
    public byte[] getNonce() {
        return nonce;
    }

    /**
     * Подпись для генерации одноразового случайного числа.
     */
    public byte[] getNonceSignature() {
        return nonceSignature;
    }
}
