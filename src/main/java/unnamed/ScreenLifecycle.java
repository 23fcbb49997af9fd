/*
 * Hooks a screen receives when it starts, stops and is destroyed.
 */
package unnamed;

public interface ScreenLifecycle {

    void onStart();

    void onStop();

    void onDestroy();

}
