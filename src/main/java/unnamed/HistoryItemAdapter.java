package unnamed;

import android.content.Context;
import android.view.View;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.history.HistoryItemMto;
import ru.belnovia.dbo.client.protocol.history.LoyaltyTransactionHistoryItemMto;
import ru.belnovia.dbo.client.protocol.history.MessageHistoryItemMto;
import ru.belnovia.dbo.client.protocol.history.TransactionHistoryItemMto;

public final class HistoryItemAdapter extends CustomListView.ListDataAdapter<HistoryItemMto> {
  public final Context context;
  public final Converter4<HistoryItemMto, Unit> detailsHandler;

  /**
   * Turns a history item into a click action that opens that item's details.
   */
  public static final class OpenTransactionDetailsAction implements Converter {
    public final Converter4<HistoryItemMto, Unit> detailsHandler;

    public OpenTransactionDetailsAction(HistoryListOwner.DetailsOpener openTransactionDetailsAction) {
      NullChecks.checkParameter("openTransactionDetailsAction", openTransactionDetailsAction);
      this.detailsHandler = openTransactionDetailsAction;
    }

    @Override
    public Object convert(Object obj) {
      HistoryItemMto item = (HistoryItemMto) obj;
      // A null item fails here instead of producing an action with no target.
      NullChecks.checkParameter("input", item);
      return new LambdaAction(
        2, this, item);
    }
  }

  /**
   * Builds text of the form "bonus unit". A null item or null field counts as empty, and trimming
   * removes the space left when either part is missing; for example 150 and "pts" give "150 pts",
   * while 150 with no unit gives "150".
   */
  public static final class BonusTextMapper implements Converter {
    @Override
    public Object convert(Object obj) {
      LoyaltyTransactionHistoryItemMto bonus = (LoyaltyTransactionHistoryItemMto) obj;
      Object bonus2 = "";
      Object bonusSumm = bonus != null ? bonus.getBonus() : bonus2;
      if (bonusSumm == null) {
        bonusSumm = bonus2;
      }
      Object unit = bonus != null ? bonus.getBonusUnit() : bonus2;
      if (unit != null) {
        bonus2 = unit;
      }
      return CharSets.trim(bonusSumm + " " + bonus2).toString();
    }
  }

  public HistoryItemAdapter(Context context, HistoryListOwner.DetailsOpener detailsHandler) {
    this.context = context;
    this.detailsHandler = detailsHandler;
  }

  @Override
  public View getItemView(int i) {
    // The view is inflated detached, and a new view is created for every row.
    View inflate = ViewUtils.inflateDetached(this.context, 2131558548);
    HistoryItemMto item = getItem(i);
    // Only the three known subtypes are supported, and the order of the checks matters only if a
    // subtype extends another.
    if (item instanceof TransactionHistoryItemMto) {
      NullChecks.checkNotNull(inflate);
      BindingBuilder bindingBuilder = new BindingBuilder(inflate);
      bindingBuilder.forType(TransactionHistoryItemMto.class);
      // Transaction rows bind the icon, status, name and amount, and a tap opens details.
      bindingBuilder.bindProperty("iconReference", new IconBinder(R.id.icon, 2131231225));
      bindingBuilder.bind(2131362769, "status");
      // Each withConverter call applies to the binding declared just before it.
      bindingBuilder.withConverter(new StatusConverter());
      bindingBuilder.bind(2131362468, "name");
      bindingBuilder.bind(2131361902, "amount");
      bindingBuilder.bindClick(new Preconditions(), MiscUtils.createClickEvent());
      bindingBuilder.withConverter(new OpenTransactionDetailsAction((HistoryListOwner.DetailsOpener) this.detailsHandler));
      bindingBuilder.build().apply(item);
    } else if (item instanceof MessageHistoryItemMto) {
      NullChecks.checkNotNull(inflate);
      BindingBuilder bindingBuilder2 = new BindingBuilder(inflate);
      bindingBuilder2.forType(MessageHistoryItemMto.class);
      // Message rows show an icon chosen by message type in place of a loaded icon, and have no
      // status or amount.
      bindingBuilder2.bind(R.id.icon, "messageType");
      bindingBuilder2.withConverter(new MessageTypeConverter(
        MessageTypeConverter.DEFAULT_MAPPING));
      bindingBuilder2.bind(2131362468, "name");
      bindingBuilder2.bindClick(new Preconditions(), MiscUtils.createClickEvent());
      bindingBuilder2.withConverter(new OpenTransactionDetailsAction((HistoryListOwner.DetailsOpener) this.detailsHandler));
      bindingBuilder2.build().apply(item);
    } else if (item instanceof LoyaltyTransactionHistoryItemMto) {
      NullChecks.checkNotNull(inflate);
      BindingBuilder bindingBuilder3 = new BindingBuilder(inflate);
      bindingBuilder3.forType(LoyaltyTransactionHistoryItemMto.class);
      // Loyalty rows take the icon from the nested category, and show bonus text in place of an
      // amount.
      bindingBuilder3.bindProperty("category.iconReference", new IconBinder(R.id.icon, 2131231225));
      bindingBuilder3.bind(2131362769, "status");
      bindingBuilder3.withConverter(new StatusConverter());
      bindingBuilder3.bind(2131362468, "name");
      bindingBuilder3.bindView(2131361961, new Preconditions());
      bindingBuilder3.withConverter(new BonusTextMapper());
      bindingBuilder3.bindClick(new Preconditions(), MiscUtils.createClickEvent());
      bindingBuilder3.withConverter(new OpenTransactionDetailsAction((HistoryListOwner.DetailsOpener) this.detailsHandler));
      bindingBuilder3.build().apply(item);
    } else {
      // Any other item type fails at once, so a missing branch shows up instead of producing a
      // blank row.
      throw new IllegalArgumentException("Undeclared type of HistoryItemMto");
    }
    NullChecks.checkExpression("apply(...)", inflate);
    return inflate;
  }
}
