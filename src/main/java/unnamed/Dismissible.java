/*
 * A single no-argument dismiss is the whole contract.
 */
package unnamed;

/**
 * Something shown or armed that can be dismissed.
 */
public interface Dismissible {

    void dismiss();
}
