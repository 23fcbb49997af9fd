/*
 * Binds an annotated method to an AdapterView's item long-click event. It finds the view by the
 * annotation's value, then installs a proxy listener that routes onItemLongClick calls to the
 * annotated method through the interceptor.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class OnItemLongClickBinder
    extends AnnotationBinder
{
    @Override
    public final void processMethod(
        Object id, Method eventMethod, Annotation event,
        BindingContext.Listener listener, MockStubRegistry interceptor
    )
    {
        // The found view must be an AdapterView, or the cast throws ClassCastException.
        AdapterView view = (AdapterView)
            InjectorHelper.findView( listener, ( (OnItemLongClick) event ).value() );

        // These must match onItemLongClick(AdapterView, View, int, long) exactly for the listener
        // method to be found.
        Class[] _parameter_types_ = {
            AdapterView.class, View.class, int.class, long.class
        };
        view.setOnItemLongClickListener(
            (AdapterView.OnItemLongClickListener) InjectorHelper.createProxy(
                id, eventMethod,
                MethodInvoker.findMethod(
                    AdapterView.OnItemLongClickListener.class,
                    "onItemLongClick",
                    _parameter_types_
                ), interceptor
            )
        );
    }

    public OnItemLongClickBinder( int policy, Class eventAnnotation )
    { super( policy, eventAnnotation ); }
}
