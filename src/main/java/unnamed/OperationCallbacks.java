package unnamed;

/**
 * Implementations get start and stop calls and add or remove BackEvent listeners.
 */
public interface OperationCallbacks {

	void start();

	void addListener(BackEvent nextStepListener);

	void removeListener(BackEvent nextStepListener);

	void stop();
}
