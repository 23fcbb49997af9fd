/*
 * Interface for resolving function and variable names to ListConverter2 values.
 */
package unnamed;

/**
 * Names visible to an expression: the functions it may call and the variables its identifiers
 * read.
 */
public interface ExpressionScope {
    ListConverter2 getFunction(String name);

    ListConverter2 getVariable(String name);
}
