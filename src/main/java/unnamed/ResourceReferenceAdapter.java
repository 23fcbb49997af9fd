/*
 * Adapts an ActionResourcesReferenceView to a binder for ResourceReferencesMto. setValue unwraps
 * the reference array into a list for the view. getValue wraps the view's list back into an array,
 * or returns null when there are no attachments. Results, setup and permission context are
 * forwarded to the view.
 */
package unnamed;

import android.content.Intent;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferencesMto;

import java.util.ArrayList;
import java.util.Arrays;

import ru.belnovia.dbo.client.android.ui.view.resources.ActionResourcesReferenceView;
import ru.belnovia.dbo.client.android.ui.view.resources.AttachmentsResourceView;

public final class ResourceReferenceAdapter extends ViewBinder
    implements IdentifiedView, ContextAware {

    public final ActionResourcesReferenceView view;

    public ResourceReferenceAdapter(ActionResourcesReferenceView view) {
        // Registers ResourceReferencesMto as the bound value type together with the view.
        super(ResourceReferencesMto.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        // Emptiness is judged by the attachments view's list, and the same test drives isEmpty, so
        // the two methods agree.
        return ((AttachmentsResourceView) view.binding.attachmentsView).attachments.isEmpty() ? null
            : new ResourceReferencesMto(view.getValue().toArray(new ResourceReferenceMto[]{}));
    }

    @Override
    public final boolean isEmpty() {
        return ((AttachmentsResourceView) view.binding.attachmentsView).attachments.isEmpty();
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
        view.onResult(requestCode, resultCode, data);
    }

    @Override
    public final void setContext(PermissionManager pm) {
        // Only views that are themselves ContextAware receive the permission manager. For any
        // other view the call does nothing.
        if (view instanceof ContextAware) {
            ((ContextAware) view).setContext(pm);
        }
    }

    @Override
    public final void setValue(Object value) {
        ArrayList<ResourceReferenceMto> references;
        if (value != null) {
            ResourceReferenceMto[] refs = ((ResourceReferencesMto) value).getReferences();
            // Arrays.asList is fixed-size, so copying it gives the view a list it can grow and
            // shrink.
            references = new ArrayList<>(Arrays.asList(refs));
        } else {
            // A null value clears the view with an empty list instead of passing null.
            references = new ArrayList<>();
        }
        view.setValue(references);
    }

    @Override
    public final void setup(Entity entity, int sizeHint) {
        view.setup(entity, sizeHint);
    }
}
