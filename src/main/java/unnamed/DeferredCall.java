/*
 * Runnable that performs one of two deferred calls chosen by kind. With kind 0 it passes the
 * argument to a font callback's fail method. With any other kind it passes the argument to the
 * side sheet behavior together with that behavior's current view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredCall implements Runnable
{
	public final int kind;

	public final Object target;
	public final int argument;

	public DeferredCall(Object target, int argument, int kind)
	{
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run()
	{
		switch (kind)
		{
			case 0:
				((ResourcesCompat.FontCallback)target).fail(argument);
				break;
			default:
				SideSheetBehavior behavior = (SideSheetBehavior)target;
				View view = (View)behavior.A.get();
				// If the behavior no longer yields a view, the deferred call is skipped.
				if (view != null)
				{
					behavior.z(view, argument, false);
				}
				break;
		}
	}
}
