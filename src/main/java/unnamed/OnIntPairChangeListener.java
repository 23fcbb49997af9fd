package unnamed;

/**
 * Receives a change as two int values.
 */
public interface OnIntPairChangeListener {
    void onChanged(int i, int i2);
}
