package unnamed;

/**
 * Single-method hook that maps one WindowInsets2 value to another.
 */
public interface FrameTransformer {

    WindowInsets2 transform(WindowInsets2 insets);
}
