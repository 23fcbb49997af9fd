package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Ответ сервера на запрос о портфеле
 * 
 */
public class GetUserPortfolioResponse {

    /**
     * Записи рыночного портфеля
     */
    private UserPortfolioItemMto[] items;

    /**
     * The items array is kept by reference and is returned as is by the getter.
     */
    public GetUserPortfolioResponse(UserPortfolioItemMto[] items) {
        this.items = items;
    }

    public UserPortfolioItemMto[] getItems() {
        return items;
    }
}
