/*
 * Fields implement addActionListener; listeners receive the IME action id as an int.
 */
package unnamed;

/**
 * A field whose keyboard (IME) actions can be listened to.
 */
public interface ActionListenable {

    void addActionListener(Listener listener);

    interface Listener {
        void onAction(int actionId);
    }
}
