/*
 * Single method that takes a Processor argument of the same type.
 */
package unnamed;

/**
 * Work step that is handed itself to process.
 */
public interface Processor {
    void process(Processor processor);
}
