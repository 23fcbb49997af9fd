/*
 * Dependency lookup by key. Implementations supply the single and set providers, and the default
 * methods derive instance lookups and class-based lookups from those two.
 */
package unnamed;

import java.util.Set;

public interface Registry2
{
	<T> Supplier2<Set<T>> getSetProvider(DependencyKey<T> key);

	<T> Supplier2<T> getProvider(DependencyKey<T> key);

	default <T> T getInstanceForKey(DependencyKey<T> key)
	{
		Supplier2<T> provider = getProvider(key);
		// A missing provider yields null rather than an exception.
		return (provider == null) ? null : provider.get();
	}

	default <T> T getInstance(Class<T> clazz)
	{
		DependencyKey<T> key = DependencyKey.of(clazz);
		return getInstanceForKey(key);
	}

	default <T> Supplier2<T> getProviderFor(Class<T> clazz)
	{
		DependencyKey<T> key = DependencyKey.of(clazz);
		return getProvider(key);
	}

	default <T> Set<T> getSet(DependencyKey<T> key)
	{
		// A null set provider throws NullPointerException here.
		return getSetProvider(key).get();
	}
}
