package unnamed;

/**
 * Shows the user a notice from an operation step (an error message) and takes it away again.
 */
public interface Notifier {

    void show(String message);

    void cancel();
}
