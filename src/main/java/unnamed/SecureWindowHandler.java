package unnamed;

import android.view.Window;

import java.lang.annotation.Annotation;

/**
 * Applies SecureWindow by setting the secure flag on the target's window.
 */
public final class SecureWindowHandler extends AnnotationHandler<SecureWindow>
{
	@Override
	public final void handle(Class type, Annotation annotation, BindingContext.Listener target)
	{
		SecureWindow annotationValue = (SecureWindow) annotation;
		Window win;
		try
		{
			win = target.getWindow();
		}
		catch (UnsupportedOperationException e)
		{
			// A target with no window is an error. The message names the annotation and the owner
			// class.
			String notSupportedMsg = "Annotation '" + annotationClass + "' not supported for target class '" + target.owner.getClass() + "'";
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
