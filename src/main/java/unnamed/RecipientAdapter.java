/*
 * Recycler adapter that shows RecipientMto rows. Each holder is inflated from a row layout and
 * then has annotation injection run on it. It binds the recipient's icon reference and name
 * through a BindingBuilder and keeps the bound recipient. A click on the row launches the
 * operation activity with a pay operation for that recipient's id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.payment.PayOperation;
import ru.belnovia.dbo.client.protocol.payment.RecipientMto;

public final class RecipientAdapter extends RecyclerAdapterBase2<RecipientMto, HolderBase<RecipientMto>> {
    public RecipientAdapter() {
        super();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        // Annotation binding wires the @OnClick method to the row, so it must run after the
        // holder exists.
        final View itemView = ViewUtils.inflateChild(parent, 2131558719);
        final RecipientViewHolder holder = new RecipientViewHolder(itemView);
        InjectionHelper.injectInstance(holder, RecipientViewHolder.class, itemView);
        return holder;
    }

    public final static class RecipientViewHolder extends HolderBase {
        /**
         * Set in bind. openOperation requires it to be non-null, so a click before any bind fails
         * the check.
         */
        public RecipientMto recipient;

        public RecipientViewHolder(final View itemView) {
            super(itemView);
        }

        @OnClick
        private void openOperation(final View view) {
            final Context context = view.getContext();
            final RecipientMto recipient = this.recipient;
            Preconditions.checkNotNull(context, "Context must be not null");
            Preconditions.checkNotNull(recipient, "Recipient must be not null");
            final int requestCode = AspectExecuteOperationActivity.REQUEST_CODE;
            AspectExecuteOperationActivity.Launcher.launch(context, PayOperation.create(recipient.getId()), ViewFinder.appendRateApp());
        }

        @Override
        public final WidgetBinding createBinder(final View view) {
            final BindingBuilder<RecipientMto> bindingBuilder = new BindingBuilder<RecipientMto>(view);
            bindingBuilder.setBeanClass(RecipientMto.class);
            // iconReference is resolved through an IconBinder built from two resource ids, and
            // name is bound to the view with the given id.
            bindingBuilder.bindPropertyResolver("iconReference", new IconBinder(2131362618, 2131231225));
            bindingBuilder.bindViewProperty(2131362619, "name");
            return bindingBuilder.createBinding();
        }

        @Override
        public final void bind(final Object data) {
            // The recipient is stored before the superclass binds, so a click always acts on the
            // recipient that was last bound.
            super.bind(recipient = (RecipientMto) data);
        }
    }

}
