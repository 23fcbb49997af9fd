/*
 * Callbacks the view model drives; the screen implements them to show errors or navigate.
 */
package unnamed;

/**
 * What the auto-payment details screen's view model asks of its screen: show a failure, or leave
 * the screen.
 */
public interface AutoPaymentDetailsActions {
    void onError(Throwable exception);

    void navigateUp();
}
