package ru.belnovia.dbo.client.protocol.product;

import ru.belnovia.dbo.client.protocol.account.AccountTotalsMto;
import ru.belnovia.dbo.client.protocol.card.CardTotalsMto;
import ru.belnovia.dbo.client.protocol.loan.LoanTotalsMto;

/**
 * Итоговые данные по продуктам клиента.
 */
public class ProductTotalsMto {
    private CardTotalsMto card;
    private AccountTotalsMto account;
    private LoanTotalsMto loan;

    /**
     * Each of the three totals should be non-null, but the constructor stores whatever is passed.
     */
    public ProductTotalsMto(CardTotalsMto card, AccountTotalsMto account, LoanTotalsMto loan) {
        this.card = card;
        this.account = account;
        this.loan = loan;
    }

    /**
     * Возвращает итоговые данные по счетам.
     * Не может быть null.
     *
     * @return итоговые данные по счетам
     */
    public AccountTotalsMto getAccount() {
        return account;
    }

    /**
     * Возвращает итоговые данные по картам.
     * Не может быть null.
     *
     * @return итоговые данные по картам
     */
    public CardTotalsMto getCard() {
        return card;
    }

    /**
     * Возвращает итоговые данные по кредитам.
     * Не может быть null.
     *
     * @return итоговые данные по кредитам
     */
    public LoanTotalsMto getLoan() {
        return loan;
    }
}
