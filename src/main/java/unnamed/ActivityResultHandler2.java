/*
 * Stores the host and request code from setup in fields that execute() reads, so setup must run
 * before execute(); a later setup replaces both.
 */
package unnamed;

/**
 * An operation that starts an activity for a result: the registry hands it the host to start from
 * (startContext) and its request code; execute() starts the activity, onResult gets every result and
 * keeps only its own request code.
 */
public abstract class ActivityResultHandler2 implements IdentifiedView {

    public Entity startContext;
    public int requestCode;

    @Override
    public void setup(Entity host, int requestCode) {
        this.startContext = host;
        this.requestCode = requestCode;
    }

    public abstract void execute();
}
