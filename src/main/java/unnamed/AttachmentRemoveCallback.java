/*
 * Dismiss callback that casts its stored target to ActionResourcesReferenceView and calls validate
 * on it; onDismiss does not read type.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.resources.ActionResourcesReferenceView;

/**
 * Fired by the attachments list after a removal: the view revalidates, so the add controls match
 * the new count.
 */
public final class AttachmentRemoveCallback implements DismissCallback {

    public final int type;

    /**
     * Must be an ActionResourcesReferenceView, or onDismiss throws ClassCastException.
     */
    public final Object target;

    public AttachmentRemoveCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        ((ActionResourcesReferenceView) target).validate();
    }
}
