/*
 * Converts a list by applying the element converter to each item in order, returning a new
 * ArrayList on every call.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class ListConverter<Source, Target> implements Converter<List<Source>, List<Target>> {

    public final Converter<Source, Target> converter;

    public ListConverter(Converter<Source, Target> converter) {
        Preconditions.checkNotNull(converter, "item converter must be not null!");
        this.converter = converter;
    }

    @Override
    public final List<Target> convert(List<Source> list) {
        ArrayList<Target> result = new ArrayList<>();
        // Null elements are passed to the element converter unchanged, and a null list fails here
        // with NullPointerException.
        for (Source o : list) {
            result.add(converter.convert(o));
        }
        return result;
    }
}
