/*
 * Declares one callback, setup, that receives an ActivityResultRegistry.
 */
package unnamed;

public interface SetupCallback {
    void setup(ActivityResultRegistry context);
}
