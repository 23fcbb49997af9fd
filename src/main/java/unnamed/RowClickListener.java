/*
 * One click listener serving several rows, where kind picks both the behaviour and how target and
 * payload are cast. Kind 0 opens card details for a card, and kind 1 resets a header's search and
 * forwards the click. Kind 2 cancels an auto payment, and kind 3 shows a select-all or
 * deselect-all popup. Any other kind toggles a checkbox and reports its new state.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.welrotec.android.recycler.CustomRecyclerView;

import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListFragment;
import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.payment.AutoPaymentMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

public final class RowClickListener implements View.OnClickListener {
    
    /**
     * Its type must match kind, for example a CardMto for kind 0, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object payload;
    
    public final int kind;
    
    /**
     * Paired with payload by kind; for kind 1 it is the AppScreenHeader, for kind 3 the list
     * binding.
     */
    public final Object target;

    public RowClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    
    @Override
    public final void onClick(View v)
    {
    	switch (this.kind) {
        case 0:
    	{
			CardItemHolder.Binding binding = (CardItemHolder.Binding) (this.target);
            NullChecks.checkNotNullParameter("", binding);
			ProductMto misc = (CardMto) (this.payload);
			NullChecks.checkNotNullParameter("$input", misc);
			// The card and then its id are added before start, so both are in place when the
			// activity is launched.
			var start = new ActivityLauncher2(binding.context, CardDetailsActivity.class);
			start.put(misc);
			start.put(misc.getId());
			start.start();
			return;
		}
		case 1:
		{                            
			AppScreenHeader a = (AppScreenHeader) (this.target);
			// Search mode is left only when the cancel control is shown, but the search view is
			// reset in every case.
			if (a.searchCancelVisible) {
				a.setSearchMode(false);
			}
			SearchScreenBinding binding = a.binding; 
			binding.searchView.reset();
			View.OnClickListener listener = ((View.OnClickListener) this.payload);
			// A null payload only skips forwarding; the reset has already happened.
			if (listener != null)
				listener.onClick(binding.searchView);
			return;
			}
		case 2:
		{                            
			AutoPaymentPresenter a = (AutoPaymentPresenter) (this.target);
			NullChecks.checkNotNullParameter("", (AutoPaymentPresenter) a);
			AutoPaymentMto autoPayment = (AutoPaymentMto) (this.payload);
			NullChecks.checkNotNullParameter("", (AutoPaymentMto) autoPayment);
			String autoPaymentId = autoPayment.getId();
			NullChecks.checkNotNullExpressionValue("getId(...)", (String) autoPaymentId);
			a.repository.cancel(autoPaymentId);
			return;
			}
		case 3:
			{
				NullChecks.checkNotNullParameter("$this_with", (CheckableListBinding) (this.target));
				NullChecks.checkNotNullParameter("", (NotificationsListFragment) (this.payload));
				ActionsPopupMenu actionsPopupMenu = new ActionsPopupMenu(v.getContext());
				CustomRecyclerView customRecyclerView = ((CheckableListBinding) (this.target)).recyclerView;

				MessageListAdapter messageListAdapter = ((NotificationsListFragment) (this.payload)).checkableAdapter; 
				// The adapter is read and checked separately before each action is added, and an
				// unset adapter fails before the menu is shown.
				if (messageListAdapter != null) {
					actionsPopupMenu.addAction(new SelectAllAction(customRecyclerView, messageListAdapter), 2131886746);
					MessageListAdapter messageListAdapter2 = ((NotificationsListFragment) (this.payload)).checkableAdapter;
					if (messageListAdapter2 != null) {
						actionsPopupMenu.addAction(new DeselectAllAction(customRecyclerView, messageListAdapter2), 2131886754);
						actionsPopupMenu.show(v);
						return;
					}
					else
					{
						// Reports the unset adapter; the null throw after it only ends the branch.
						NullChecks.throwUninitializedPropertyAccess("checkableAdapter");
						throw null;
					}
				} else {
					NullChecks.throwUninitializedPropertyAccess("checkableAdapter");
					throw null;
				}
			}
        // Handles every kind other than 0 to 3.
        default:
		{
			CompoundButton a = ((CheckBox) this.target);
			NullChecks.checkNotNullParameter("$checkBox", a);
            BasketAdapter.CheckedChangeListener b = ((BasketAdapter.CheckedChangeListener)(this.payload));
			NullChecks.checkNotNullParameter("$checkedChangeListener", (BasketAdapter.CheckedChangeListener) b);
			// The box is flipped before the listener runs, so an unchecked box becomes checked and
			// the listener receives true.
			a.setChecked(!a.isChecked());
			b.onCheckedChanged(a, a.isChecked());
		}
		}
    }
}
