/*
 * A single callback with no arguments, run once an animation finishes.
 */
package unnamed;

/**
 * Told when an animation started by AnimationStarter has ended.
 */
public interface AnimationCallback {

    void onAnimationEnd();
}
