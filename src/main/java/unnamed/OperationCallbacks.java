/*
 * Contract with start and stop calls plus adding and removing BackEventCompat listeners.
 */
package unnamed;

import androidx.activity.BackEventCompat;

public interface OperationCallbacks {

	void start();

	void addListener(BackEventCompat nextStepListener);

	void removeListener(BackEventCompat nextStepListener);

	void stop();
}
