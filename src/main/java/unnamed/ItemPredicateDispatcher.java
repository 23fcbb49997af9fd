/*
 * Picks a match predicate for a list item by the item's runtime class from a shared static
 * registry, falls back to a default predicate, and hands the filter-string match to it.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.HashMap;
import java.util.Map;
import com.google.common.base.Preconditions;

public final class ItemPredicateDispatcher<T extends ListItemMto> implements ItemPredicate<T> {

	public static final HashMap predicatesRegistry = new HashMap<>();
	/**
	 * Every dispatcher reads the same static map, so an entry added there is seen by all
	 * instances.
	 */
	public final Map<Class, ItemPredicate> predicatesByClass = predicatesRegistry;
	public final ItemPredicate defaultPredicate = new DefaultItemPredicate();

	@Override
	public boolean matches(final T predicate, final String filterString) {
		if (predicate == null) return false;
		// The lookup uses the exact class, so a subclass of a registered class gets the default
		// unless it has its own entry.
		Class<? extends ListItemMto> itemClazz = predicate.getClass();
		ItemPredicate<T> foundPedicate = predicatesByClass.get(itemClazz);
		if (foundPedicate == null) foundPedicate = defaultPredicate;
		Preconditions.checkNotNull(foundPedicate, "Unable to find compare predicate for item '%s'", predicate);
		return foundPedicate.matches(predicate, filterString);
	}
}
