/*
 * Subclasses supply the Random; nextRandomInt draws one int from it over the whole int range.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends RandomBase {
    public abstract Random random();

    public final int nextRandomInt() {
        return random().nextInt();
    }
}
