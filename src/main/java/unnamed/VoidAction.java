/*
 * Action with no arguments and no result, run through invoke.
 */
package unnamed;

public interface VoidAction {
    void invoke();
}
