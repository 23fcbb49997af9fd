/*
 * A FlagsBase subtype whose only addition is the zero constant NONE.
 */
package unnamed;

public final class NoFlags extends FlagsBase {

    public static final int NONE = 0;
}
