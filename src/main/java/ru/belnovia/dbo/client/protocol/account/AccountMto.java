package ru.belnovia.dbo.client.protocol.account;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

import ru.belnovia.dbo.client.protocol.product.ProductMto;

/**
 * <p>Класс, содержащий информацию об одном из счетов пользователя.</p>
 */
public class AccountMto extends ProductMto {

    /** Номер счета */
    private final String number;
    /** Баланс счета */
    private final double balance;
    /** Тип счета */
    private final AccountTypeMto type;
    /** Рыночная цена закрытия */
    private final Double closingMarketPrice;

    /**
     * @param id Id
     * @param name Имя
     * @param currency Валюта счета
     * @param number Номер счета
     * @param balance Баланс счета
     * @param type Тип счета
     * @param closingMarketPrice Рыночная цена закрытия
     */
    public AccountMto(String id, String name, CurrencyMto currency, ResourceReferenceMto imageRef, String number, double balance, AccountTypeMto type,
                      Double closingMarketPrice) {
        super(id, name, currency, imageRef);
        this.number = number;
        this.balance = balance;
        this.type = type;
        this.closingMarketPrice = closingMarketPrice;
    }

    /**
     * The primitive balance is boxed here, so the result is never null.
     */
    public Double getBalance() {
        return balance;
    }

    /**
     * Returns closingMarketPrice as given to the constructor, so it is null when the account has none.
     */
    public Double getClosingMarketPrice() {
        return closingMarketPrice;
    }

    public String getNumber() {
        return number;
    }

    public AccountTypeMto getType() {
        return type;
    }
}
