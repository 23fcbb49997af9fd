/*
 * A plain holder with two untyped fields that callers set and read directly.
 */
package unnamed;

/**
 * The card's wallet statuses shown as rows on the card details screen; null while unknown.
 */
public final class PaymentState {

    public Object mirPayStatus;

    public Object samsungPayStatus;
}
