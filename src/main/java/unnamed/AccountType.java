/*
 * The order of the constants fixes their ordinals: REGULAR is 0 and INVESTMENT is 1.
 */
package unnamed;

/**
 * Kind of the accounts a dashboard account list shows: current accounts or brokerage (investment)
 * accounts.
 */
public enum AccountType {
    REGULAR,
    INVESTMENT
}
