/*
 * Inflates the attachments layout into a parent and binds its six views. inflate first checks
 * every id in turn and throws for the first one not found. It then looks all six up again for the
 * constructor, so each view is searched for twice and no cast runs until all six are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateLinearLayout;
import ru.belnovia.dbo.client.android.ui.view.ErrorTextView;
import ru.belnovia.dbo.client.android.ui.view.resources.AttachmentsResourceView;

/**
 * Binding of the attachments layout, merged into the attachments field: the attachment list, the
 * add button with its frame, the two halves that show the error state, and the error text.
 */
public final class ResourcesBinding {

    public final CustomStateLinearLayout leftLayout;

    public final CustomStateLinearLayout rightLayout;

    public final AttachmentsResourceView attachmentsView;

    public final FrameLayout addButtonLayout;

    public final FrameLayout addButton;

    public final ErrorTextView errorView;

    public ResourcesBinding(CustomStateLinearLayout leftLayout, CustomStateLinearLayout rightLayout, AttachmentsResourceView attachmentsView,
                            FrameLayout addButtonLayout, FrameLayout addButton, ErrorTextView errorView) {
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.attachmentsView = attachmentsView;
        this.addButtonLayout = addButtonLayout;
        this.addButton = addButton;
        this.errorView = errorView;
    }

    public static ResourcesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            // The layout is attached to parent, so a missing parent is rejected before inflating.
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_resources, parent);
        // The array order decides which id the error names: if both addButton and errorView are
        // missing, the message names addButton.
        int[] ids = {R.id.leftLayout, R.id.rightLayout, R.id.attachmentsView, R.id.addButtonLayout, R.id.addButton, R.id.errorView};
        for (int id : ids) {
            if (ViewFinder.findViewByIdRecursive(id, parent) == null) {
                throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
            }
        }
        // None of these lookups returns null, because the loop above has already thrown on any
        // missing id; a view of the wrong class would still fail on its cast.
        return new ResourcesBinding(
                (CustomStateLinearLayout) ViewFinder.findViewByIdRecursive(R.id.leftLayout, parent),
                (CustomStateLinearLayout) ViewFinder.findViewByIdRecursive(R.id.rightLayout, parent),
                (AttachmentsResourceView) ViewFinder.findViewByIdRecursive(R.id.attachmentsView, parent),
                (FrameLayout) ViewFinder.findViewByIdRecursive(R.id.addButtonLayout, parent),
                (FrameLayout) ViewFinder.findViewByIdRecursive(R.id.addButton, parent),
                (ErrorTextView) ViewFinder.findViewByIdRecursive(R.id.errorView, parent));
    }
}
