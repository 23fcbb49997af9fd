/*
 * Runs an Action and hands back the value it produces.
 */
package unnamed;

public interface Runner {
    interface Action<T>{
        T execute();
    }
    <T> T run(Action<T>action);
}
