/*
 * Callback for moving one descriptor relative to another. NoOpListener is a shared instance that
 * only checks the from argument and does nothing else.
 */
package unnamed;

public interface ItemMoveListener {

    void moveItem(Descriptor to, Descriptor from);

    public final class NoOpListener implements ItemMoveListener {

        public static final NoOpListener INSTANCE = new NoOpListener();

        @Override
        public void moveItem(Descriptor to, Descriptor from) {
            NullGuards.checkParam("from", from);
        }
    }
}
