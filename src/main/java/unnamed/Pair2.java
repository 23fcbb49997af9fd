/*
 * A thin subclass of androidx Pair that passes both values unchanged.
 */
package unnamed;

import androidx.core.util.Pair;

public final class Pair2 extends Pair {

    public Pair2(Object first, Object second) {
        super(first, second);
    }

}
