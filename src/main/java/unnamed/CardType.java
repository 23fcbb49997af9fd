/*
 * Two constants; CardTypeMapper maps the bank's card types onto them.
 */
package unnamed;

/**
 * Type of a card added to a wallet.
 */
public enum CardType {
    DEBIT,
    CREDIT
}
