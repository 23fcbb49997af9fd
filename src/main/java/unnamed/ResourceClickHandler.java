/*
 * Click listener that dispatches on a kind code fixed at construction and acts on the stored
 * target.
 */
package unnamed;

import android.view.View;

import ru.belnovia.dbo.client.android.ui.view.resource.ResourceReferenceView;

/**
 * Routes a click to the target by kind; target must be the type the matching case casts to.
 */
public final class ResourceClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ResourceClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 7:
            default:
                // Every kind, matched or not, reaches this cast, so a target that isn't a
                // ResourceReferenceView fails with ClassCastException on click.
                ResourceReferenceView resourceView = (ResourceReferenceView) target;
                // The view's own listener runs before the bound context is told of the click.
                resourceView.clickListener.onClick(v);
                resourceView.contextBinding.request();
        }
    }
}
