package unnamed;

/**
 * State that an amount text formatter (CompatHelper of a context) keeps beside its context.
 */
public final class TextState {
}
