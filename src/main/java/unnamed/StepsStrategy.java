package unnamed;

/**
 * Стратегия генерации индикатора шагов формы.
 */
public interface StepsStrategy {
}
