/*
 * Plain constants with no fields; ordinals follow the listed order.
 */
package unnamed;

/**
 * Why adding a card to Google Pay failed.
 */
public enum OperationError {
    CANCELLED,
    WALLET_ERROR,
    REMOTE_ERROR,
    TOKENIZATION_ERROR,
    HARDWARE_ID_NOT_FOUND
}
