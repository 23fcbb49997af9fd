package ru.belnovia.dbo.client.protocol.account;

/**
 * <p>Перечисление, определяющее тип существующих счетов.</p>
 */
public enum AccountTypeMto {

    /** Текущий счет */
    CURRENT,

    /** Брокерский счет */
    BROKER
}
