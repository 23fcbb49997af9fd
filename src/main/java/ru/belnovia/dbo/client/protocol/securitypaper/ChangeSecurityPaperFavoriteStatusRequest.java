package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Запрос на смену признака "Избранное" для ценной бумаги
 * 
 */
public class ChangeSecurityPaperFavoriteStatusRequest {

    /**
     * Признак "Избранное"
     */
    private boolean favorite;
    /**
     * Идентификатор счета ценной бумаги
     */
    private String accountId;
    /**
     * Идентификатор ценной бумаги
     */
    private String securityPaperId;

    /**
     * The argument order is favorite, account, paper; swapping the two String arguments still
     * compiles, so callers must keep this order.
     */
    public ChangeSecurityPaperFavoriteStatusRequest(boolean favorite, String accountId, String securityPaperId) {
        this.favorite = favorite;
        this.accountId = accountId;
        this.securityPaperId = securityPaperId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getSecurityPaperId() {
        return securityPaperId;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
