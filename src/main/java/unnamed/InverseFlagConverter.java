/*
 * Negates the Boolean; the flag must not be null, since negating it unboxes it.
 */
package unnamed;

/**
 * The opposite of a flag: a view bound through it shows when the flag is false.
 */
public final class InverseFlagConverter implements Converter<Boolean, Boolean> {

    @Override
    public final Boolean convert(Boolean flag) {
        return !flag;
    }
}
