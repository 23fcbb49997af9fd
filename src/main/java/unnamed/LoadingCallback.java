/*
 * Wraps the upload in a Kotlin function so that it can be passed wherever a Function1 is expected.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.resource.ResourceMto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.belnovia.dbo.client.android.ui.view.resources.ActionResourcesReferenceView;

/**
 * Uploads the picked file; the view lists it once the server returns its reference.
 */
public final class LoadingCallback implements Function1<Object, Unit> {

    public final ActionResourcesReferenceView view;

    public LoadingCallback(ActionResourcesReferenceView view) {
        this.view = view;
    }

    @Override
    public final Unit invoke(Object resource) {
        // The argument is cast to ResourceMto, so any other type throws ClassCastException; Unit
        // is returned because a Function1 must return a value.
        ActionResourcesReferenceView.uploadResource(view, (ResourceMto) resource);
        return Unit.INSTANCE;
    }
}
