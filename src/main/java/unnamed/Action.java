/*
 * Single-method callback; callers run it through execute.
 */
package unnamed;

/**
 * Действие, выполняемое по команде пользователя или по переходу (redirect).
 */
public interface Action {
    void execute();
}
