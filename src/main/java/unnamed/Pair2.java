package unnamed;

/**
 * Adds no behaviour; both values go straight to the parent constructor.
 */
public final class Pair2 extends PreferenceDao {

    public Pair2(Object first, Object second) {
        super(first, second);
    }

}
