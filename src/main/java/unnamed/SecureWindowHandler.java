/*
 * Handler for an annotation applied to a type. It fetches the window from the binding target and
 * sets the secure flag on it. A target that cannot provide a window causes an
 * IllegalStateException naming the annotation and the target class.
 */
package unnamed;

import android.view.Window;

import java.lang.annotation.Annotation;

/**
 * Applies ScreenAnnotation by setting the secure flag on the target's window.
 */
public final class SecureWindowHandler extends AnnotationHandlerBase<ScreenAnnotation>
{
	@Override
	public final void processType(Class type, ScreenAnnotation annotation, BindingContext.Listener target)
	{
		ScreenAnnotation annotationValue = annotation;
		Window win;
		try
		{
			win = target.getWindow();
		}
		catch (UnsupportedOperationException e)
		{
			// The message names the handled annotation type and the target's runtime class, and
			// the original exception is kept as the cause.
			String notSupportedMsg = "Annotation '" + annotationType + "' not supported for target class '" + target.target.getClass() + "'";
			throw new IllegalStateException(notSupportedMsg, e);
		}
		// FLAG_SECURE
		win.setFlags(8192, 8192);
	}

	public SecureWindowHandler(Class clazz)
	{
		super(clazz);
	}
}
