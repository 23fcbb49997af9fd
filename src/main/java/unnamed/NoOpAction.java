/*
 * execute has an empty body, so running it changes nothing and cannot fail.
 */
package unnamed;

/**
 * An action that does nothing: the end of a chain of actions with nothing more to do.
 */
public final class NoOpAction implements Action {

    @Override
    public void execute() {
    }
}
