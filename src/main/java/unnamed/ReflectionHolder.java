/*
 * Chooses a reflection factory once, when the class loads. It instantiates om0 if that works and
 * falls back to a plain ReflectionFactory2 if one of the listed reflective or cast errors occurs.
 */
package unnamed;

public final class ReflectionHolder
{
	public static final ReflectionFactory2 provider;

	static
	{
		ReflectionFactory2 factory = null;
		try
		{
			// keeps the ClassNotFoundException catch below valid
			if (false)
			{
				throw (ClassNotFoundException) null;
			}
			factory = (ReflectionFactory2)om0.class.newInstance();
		}
		catch (ClassNotFoundException | ClassCastException | InstantiationException | IllegalAccessException ignored)
		{
		}
		// Because of this fallback, provider is never null.
		provider = factory != null ? factory : new ReflectionFactory2();
	}

	/**
	 * Shared zero-length KClass array that can be reused wherever an empty one is needed.
	 */
	public static final KClass[] emptyArray = new KClass[0];
}
