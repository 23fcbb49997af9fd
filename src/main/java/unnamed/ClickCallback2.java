/*
 * Callback interface whose single method is handed a ContextSource for each event.
 */
package unnamed;

public interface ClickCallback2 {
    void onEvent(ContextSource contextSource);
}
