/*
 * Both equals and hashCode throw NullPointerException, so an instance can never be compared or
 * hashed.
 */
package unnamed;

public final class NoEqualityValue
{
	@Override
	public final boolean equals(final Object obj)
	{
		throw null;
	}

	@Override
	public final int hashCode()
	{
		throw null;
	}
}
