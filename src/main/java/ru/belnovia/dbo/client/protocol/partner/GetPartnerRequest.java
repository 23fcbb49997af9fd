package ru.belnovia.dbo.client.protocol.partner;

/**
 * Запрос на получение информации о партнере.
 */
public class GetPartnerRequest {

    /** Идентификатор партнера. */
    private String partnerId;

    /**
     * Leaves the partner identifier null until it is passed through the other constructor.
     */
    public GetPartnerRequest() {
    }

    public String getPartnerId() {
        return partnerId;
    }

    public GetPartnerRequest(String partnerId) {
        this.partnerId = partnerId;
    }
}
