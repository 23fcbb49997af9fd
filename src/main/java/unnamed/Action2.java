/*
 * Adds an availability check to Action and redeclares execute.
 */
package unnamed;

/**
 * An action offered on a screen: shown only while available, run on the user's choice.
 */
public interface Action2 extends Action {

    boolean isAvailable();

    void execute();
}
