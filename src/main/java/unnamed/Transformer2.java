package unnamed;

/**
 * Declares two separate conversions, one for each of two values.
 */
public interface Transformer2 {
    TransformedValue transformSecond(SourceValue second);

    Payload transformFirst(Payload first);
}
