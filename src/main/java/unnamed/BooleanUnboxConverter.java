/*
 * Stateless, so one shared INSTANCE serves every caller.
 */
package unnamed;

/**
 * Converts a Boolean to a boolean; null reads as false.
 */
public final class BooleanUnboxConverter implements Converter<Boolean, Boolean> {

    public static final BooleanUnboxConverter INSTANCE = new BooleanUnboxConverter();

    @Override
    public final Boolean convert(Boolean value) {
        // The null test comes first, so unboxing never meets null.
        return value != null && value;
    }
}
