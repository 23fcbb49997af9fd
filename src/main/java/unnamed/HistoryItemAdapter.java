/*
 * Builds the row view for each history entry in a custom list. It inflates one layout, chooses a
 * binding setup from the entry's runtime class (transaction, message or loyalty transaction),
 * binds bean properties to child views through converters, and fills the view with the entry.
 * Every variant makes a click on the row pass the entry to the caller's details handler; any other
 * entry class throws.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.history.HistoryItemMto;
import ru.belnovia.dbo.client.protocol.history.LoyaltyTransactionHistoryItemMto;
import ru.belnovia.dbo.client.protocol.history.MessageHistoryItemMto;
import ru.belnovia.dbo.client.protocol.history.TransactionHistoryItemMto;

public final class HistoryItemAdapter extends CustomListView.ListDataAdapter<HistoryItemMto> {
  public final Context context;
  public final Function1<HistoryItemMto, Unit> detailsHandler;

  /**
   * Turns an entry into a click listener that hands that same entry to the stored handler, so each
   * row reports its own item.
   */
  public static final class OpenTransactionDetailsAction implements Converter {
    public final Function1<HistoryItemMto, Unit> detailsHandler;

    public OpenTransactionDetailsAction(Function1<HistoryItemMto, Unit> openTransactionDetailsAction) {
      Intrinsics.checkNotNullParameter(openTransactionDetailsAction, "openTransactionDetailsAction");
      this.detailsHandler = openTransactionDetailsAction;
    }

    @Override
    public Object convert(Object obj) {
      HistoryItemMto item = (HistoryItemMto) obj;
      Intrinsics.checkNotNullParameter(item, "input");
      return (View.OnClickListener) view ->
        detailsHandler.invoke(item);
    }
  }

  /**
   * Formats a loyalty entry's bonus as amount and unit, using an empty string for a null entry or
   * a missing part, then trims. For example, bonus 50 with no unit gives "50", and neither part
   * gives an empty string.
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
      return StringsKt.trim((CharSequence) (bonusSumm + " " + bonus2)).toString();
    }
  }

  public HistoryItemAdapter(Context context, Function1<HistoryItemMto, Unit> detailsHandler) {
    this.context = context;
    this.detailsHandler = detailsHandler;
  }

  @Override
  public View getItemView(int i) {
    // A new layout is inflated on every call, so each row gets fresh views and a fresh binding.
    View inflate = ViewUtils.inflateDetached(this.context, 2131558548);
    HistoryItemMto item = getItem(i);
    if (item instanceof TransactionHistoryItemMto) {
      Intrinsics.checkNotNull(inflate);
      BindingBuilder bindingBuilder = new BindingBuilder(inflate);
      bindingBuilder.setBeanClass(TransactionHistoryItemMto.class);
      bindingBuilder.bindPropertyResolver("iconReference", new IconBinder(R.id.icon, 2131231225));
      bindingBuilder.bindViewProperty(2131362769, "status");
      // The converter is set right after the status binding so that it applies to that binding.
      bindingBuilder.setLastConverter(new StatusConverter());
      bindingBuilder.bindViewProperty(2131362468, "name");
      bindingBuilder.bindViewProperty(2131361902, "amount");
      // The whole entry is bound to the root view as a click event, and the converter below turns
      // it into the row's click listener.
      bindingBuilder.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());
      bindingBuilder.setLastConverter(new OpenTransactionDetailsAction(this.detailsHandler));
      bindingBuilder.createBinding().reset(item);
    } else if (item instanceof MessageHistoryItemMto) {
      Intrinsics.checkNotNull(inflate);
      BindingBuilder bindingBuilder2 = new BindingBuilder(inflate);
      bindingBuilder2.setBeanClass(MessageHistoryItemMto.class);
      bindingBuilder2.bindViewProperty(R.id.icon, "messageType");
      bindingBuilder2.setLastConverter(new MessageTypeIconConverter(
        ));
      bindingBuilder2.bindViewProperty(2131362468, "name");
      bindingBuilder2.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());
      bindingBuilder2.setLastConverter(new OpenTransactionDetailsAction(this.detailsHandler));
      bindingBuilder2.createBinding().reset(item);
    } else if (item instanceof LoyaltyTransactionHistoryItemMto) {
      Intrinsics.checkNotNull(inflate);
      BindingBuilder bindingBuilder3 = new BindingBuilder(inflate);
      bindingBuilder3.setBeanClass(LoyaltyTransactionHistoryItemMto.class);
      // Loyalty entries take their icon from the nested category, not from the entry itself.
      bindingBuilder3.bindPropertyResolver("category.iconReference", new IconBinder(R.id.icon, 2131231225));
      bindingBuilder3.bindViewProperty(2131362769, "status");
      bindingBuilder3.setLastConverter(new StatusConverter());
      bindingBuilder3.bindViewProperty(2131362468, "name");
      // The bonus view receives the whole entry instead of one property, because BonusTextMapper
      // needs both the bonus and its unit.
      bindingBuilder3.bindViewResolver(2131361961, new BeanResolver());
      bindingBuilder3.setLastConverter(new BonusTextMapper());
      bindingBuilder3.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());
      bindingBuilder3.setLastConverter(new OpenTransactionDetailsAction(this.detailsHandler));
      bindingBuilder3.createBinding().reset(item);
    } else {
      throw new IllegalArgumentException("Undeclared type of HistoryItemMto");
    }
    Intrinsics.checkNotNullExpressionValue(inflate, "apply(...)");
    return inflate;
  }
}
