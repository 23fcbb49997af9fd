package ru.belnovia.dbo.client.protocol.loyalty;

/**
 * Тип операции: списание/начисление/без вознаграждения
 */
public enum LoyaltyTransactionTypeMto {
    /**
     * NOBONUS marks an operation that earned no reward, as distinct from a debit or credit of
     * bonus points.
     */
    DEBIT,
    CREDIT,
    NOBONUS
}
