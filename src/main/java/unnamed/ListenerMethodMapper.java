/*
 * Each call pairs one listener method with the annotated method found for it.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Maps a listener method onto the annotated method that answers it.
 */
public interface ListenerMethodMapper {
    void mapMethod(Method method, Method annotatedMethod);
}
