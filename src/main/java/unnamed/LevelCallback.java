package unnamed;

/**
 * A callback that a logging level change is handed to (see LevelListener).
 */
public interface LevelCallback {
}
