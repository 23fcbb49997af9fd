/*
 * Named resolver that produces a value from an expression scope.
 */
package unnamed;

public interface Resolver<T>{
    String getName();
   T resolve(ExpressionScope scope);
}
