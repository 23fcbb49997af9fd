/*
 * Single factory method returning a ClickDelegate.
 */
package unnamed;

/**
 * Gives the operation frame a new stage builder for each step it renders.
 */
public interface DelegateProvider {
    ClickDelegate createComponent();
}
