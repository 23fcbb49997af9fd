package ru.belnovia.dbo.client.protocol.account;

import ru.belnovia.dbo.client.protocol.card.CardMto;

/**
 * <p>Класс, хранящий список карт счета клиента.</p>
 */
public class GetAccountCardListResponse {

    /** Список карт */
    private CardMto[] cards;

    /**
     * <p>Конструктор класса.</p>
     * @param cards список карт
     */
    public GetAccountCardListResponse(CardMto[] cards) {
        // Stores the array reference as given; it may be null and callers see the same array.
        this.cards = cards;
    }

    public CardMto[] getCards() {
        return cards;
    }
}
