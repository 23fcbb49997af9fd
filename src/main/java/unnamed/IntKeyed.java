/*
 * Gives an int key for its object; nothing here says how the key is chosen.
 */
package unnamed;

public interface IntKeyed {
    int getKey();
}
