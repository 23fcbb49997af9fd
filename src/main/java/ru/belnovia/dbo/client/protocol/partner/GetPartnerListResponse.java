package ru.belnovia.dbo.client.protocol.partner;

/**
 * Ответ на запрос на получение списка партнеров.
 */
public class GetPartnerListResponse {

    /** Список партнеров. */
    private PartnerMto[] partners;

    /**
     * An empty array by default means the getter never returns null when the list is not set.
     */
    public GetPartnerListResponse() {
        partners = new PartnerMto[0];
    }

    /**
     * Возвращает список искомых партнеров.
     */
    public PartnerMto[] getPartners() {
        return partners;
    }

    /**
     * The array is stored as given, without copying or a null check.
     */
    public GetPartnerListResponse(PartnerMto[] partners) {
        this.partners = partners;
    }
}
