/*
 * Lookup contract mapping an FqName to BasketSource routes, or to names that pass a converter.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface RouteFinder {

    List<BasketSource> findRoutes(FqName name);

    Collection<FqName> findRoutesFiltered(FqName name, Converter4<? super PropertyName, Boolean> converter4);

}
