/*
 * Receives the validation result of a rejected form submit, for display.
 */
package unnamed;

/**
 * Shows the errors a form submit found.
 */
public interface SubmitErrorHandler {

    void showErrors(ValidationResult result);
}
