/*
 * Abstract result exposing a size, a value, its priority and its pipeline.
 */
package unnamed;

public abstract class AbstractResult<T> {
    public abstract Integer getSize();

    public abstract T getValue();

    public abstract Priority getStatement();

    public abstract Pipeline getPipeline();
}
