package ru.belnovia.dbo.client.protocol.account;

/**
 * <p>Класс, описывающий детализацию по счету.
 * Как правило вид детализации зависит от валюты счета.</p>
 */
public abstract class AccountDetailsMto {
}
