package unnamed;

/**
 * Owner of an animation update listener; the listener casts it back to its own type.
 */
public interface PlaceholderInterface {
}
