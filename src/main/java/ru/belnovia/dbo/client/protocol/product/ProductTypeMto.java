/*
 * Maps each product type constant to its ProductMto subclass. The static valueOf(Class) reverses
 * that mapping by scanning values() in declaration order. ProductMto.getReference calls this
 * reverse lookup with getClass(), so any concrete product class without a constant here makes
 * getReference throw.
 */
package ru.belnovia.dbo.client.protocol.product;

import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.deposit.DepositMto;
import ru.belnovia.dbo.client.protocol.loan.LoanMto;


/**
 * Тип продукта клиента.
 */
public enum ProductTypeMto {
    /**
     * Счёт.
     */
    ACCOUNT(AccountMto.class),

    /**
     * Карта.
     */
    CARD(CardMto.class),

    /**
     * Кредит.
     */
    LOAN(LoanMto.class),

    /**
     * Депозит.
     */
    DEPOSIT(DepositMto.class);

    /**
     * Set only by the constructor; each constant gets a different class, so the reverse lookup
     * matches at most one constant.
     */
    private Class<? extends ProductMto> productClass;

    ProductTypeMto(Class<? extends ProductMto> productClass) {
        this.productClass = productClass;
    }

    public Class<? extends ProductMto> getProductClass() {
        return productClass;
    }

    /**
     * This overload takes a Class, unlike the built-in valueOf(String), so the two do not clash.
     */
    public static ProductTypeMto valueOf(Class<? extends ProductMto> productClass) {
        for (ProductTypeMto type : values()) {
            // Compares by identity, so only the exact registered class matches; a subclass of
            // CardMto, for example, finds no constant and reaches the exception.
            if (type.getProductClass() == productClass) {
                return type;
            }
        }
        throw new IllegalArgumentException("No ProductTypeMto constant is not defined for class '" + productClass + "'.");
    }
}
