/*
 * Listener contract with two callbacks: one receives an int index, the other a StateModel.Change.
 */
package unnamed;

public interface ChangeListener {
    void onIndexChanged(int i);

    void onChanged(StateModel.Change change);
}
