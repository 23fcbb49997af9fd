/*
 * One method that takes the target and the request shaping its injection.
 */
package unnamed;

/**
 * Fills an object's annotated members for one injection request.
 */
public interface Injector {
    void inject(Object target, InjectionRequest request);
}
