/*
 * Abstract holder of one public, settable listener; it declares no methods.
 */
package unnamed;

/**
 * Holds the listener that is told each string entered.
 */
public abstract class InputHost {
    public Listener listener;

    public interface Listener {
        void onInput(String input);
    }
}
