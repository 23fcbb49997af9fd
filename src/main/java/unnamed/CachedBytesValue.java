/*
 * Computes a byte array on demand and holds it only through a weak reference. If the garbage
 * collector drops it, the next m() call recomputes it with computeBytes.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class CachedBytesValue extends h11
{
	/**
	 * Shared empty reference, so cache.get() returns null before the first computation and no
	 * separate null check on cache is needed.
	 */
	public static final WeakReference<byte[]> EMPTY_REFERENCE = new WeakReference<>(null);
	public WeakReference<byte[]> cache = EMPTY_REFERENCE;

	public CachedBytesValue(final byte[] bytes)
	{
		super(bytes);
	}

	@Override
	public final byte[] m()
	{
		byte[] cachedBytes;
		synchronized (this)
		{
			cachedBytes = cache.get();
			if (cachedBytes == null)
			{
				// The local variable keeps a strong reference, so the bytes cannot be collected
				// before they are returned.
				cachedBytes = this.computeBytes();
				this.cache = new WeakReference<>(cachedBytes);
			}

		}
		return cachedBytes;
	}

	public abstract byte[] computeBytes();


}
