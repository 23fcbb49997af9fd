/*
 * Declares a one-argument conversion from P1 to R, typed as a Kotlin function.
 */
package unnamed;

public interface Converter4<P1, R> extends kotlin.Function<R>
{
    R convert(P1 value);
}
