/*
 * Three constants with no data; their ordinals follow the declared order.
 */
package unnamed;

/**
 * Card network of a card added to a wallet.
 */
public enum PaymentSystem {
    VISA,
    MASTERCARD,
    MIR
}
