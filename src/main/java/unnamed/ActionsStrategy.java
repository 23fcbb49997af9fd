package unnamed;

/**
 * Стратегия генерации кнопок действий формы.
 */
public interface ActionsStrategy {
}
