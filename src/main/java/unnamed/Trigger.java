package unnamed;

/**
 * Simple trigger interface.
 */
public interface Trigger {
    
    /**
     * Takes no input and returns nothing, so any result stays inside the implementation.
     */
    void execute();
    
}
