/*
 * A converter that can also map an output back to its input.
 */
package unnamed;

public interface ReversibleFunction<I, O> extends Converter<I, O> {
    I reverse(O obj);
}
