/*
 * Contract for an object that drives an AnimatorSet, with start, pause, cancel and state queries.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract interface AnimationController {
	void start();
	void onAnimationStart(Animator animator);
	void cancel();
	void pause();
	int getCurrentState();
	boolean isRunning();
	AnimatorSet getAnimatorSet();
}
