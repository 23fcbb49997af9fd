/*
 * A Converter from P to R under another name; it declares no members.
 */
package unnamed;

public interface RequestHandler<P, R> extends Converter<P, R>
{
}
