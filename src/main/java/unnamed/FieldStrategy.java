package unnamed;

/**
 * Стратегия генерации полей формы.
 */
public interface FieldStrategy {
}
