package unnamed;

import java.io.IOException;

/**
 * Consumes a value together with a context, and may throw an IOException.
 */
public interface ThrowingConsumer<TValue, TContext> {
    void accept(TValue tvalue, TContext tcontext) throws IOException;
}
