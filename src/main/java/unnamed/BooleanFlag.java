/*
 * Wraps one immutable boolean in a small class hierarchy. On and Off each expose a shared
 * instance, and Custom carries whatever value its caller chooses.
 */
package unnamed;

/**
 * Boolean flag with predefined on and off instances.
 */
public abstract class BooleanFlag
{
	public final boolean enabled;

	public BooleanFlag(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * ON flag.
	 */
	public static final class On extends BooleanFlag
	{
		/**
		 * The constructor stays public, so other On objects can be created alongside this shared
		 * one.
		 */
		public static final On ON = new On(true);
		public On(boolean enabled)
		{
			super(enabled);
		}
	}

	/**
	 * OFF flag.
	 */
	public static final class Off extends BooleanFlag
	{
		public static final Off OFF = new Off(false);
		public Off(boolean enabled)
		{
			super(enabled);
		}
	}

	public static final class Custom extends BooleanFlag
	{
		public Custom(boolean enabled)
		{
			super(enabled);
		}
	}
}
