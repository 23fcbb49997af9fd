/*
 * Callback contract with start, stop and reset hooks for implementers to fill.
 */
package unnamed;

public interface Lifecycle3
{
    void onStart();

    void onStop();

    void onReset();
}
