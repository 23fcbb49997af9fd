/*
 * Interface pairing an input and output response type with a converter selection that can be read
 * and replaced.
 */
package unnamed;

public interface ColumnHolder {

    ResponseType<?> getInput();

    Converter<?, ?> getSelection();

    void setSelection(Converter<?, ?> converter);

    ResponseType<?> getOutput();
}
