package unnamed;

/**
 * Описание шага выводится как есть.
 */
public final class DescriptionGenerator implements DescriptionStrategy {
}
