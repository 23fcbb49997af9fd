package unnamed;

/**
 * Стратегия генерации описания шага.
 */
public interface DescriptionStrategy {
}
