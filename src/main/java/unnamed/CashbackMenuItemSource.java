/*
 * Builds the cashback menu item for one loyalty program. The title comes from a string resource
 * and the description from LoyaltyProgramFormatter. The program's action type decides both the
 * action attached to the item and the label shown for it.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.cashback.menu.CashbackMenuItem;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramActionTypeMto;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramMto;

/**
 * Предоставляет пункт меню кэшбэка для программы лояльности.
 */
public final class CashbackMenuItemSource implements MenuItemSource {
    public final Context context;
    public final LoyaltyProgramMto loyaltyProgram;

    public CashbackMenuItemSource(final Context context, final LoyaltyProgramMto loyaltyProgram) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loyaltyProgram, "loyaltyProgram");
        this.context = context;
        this.loyaltyProgram = loyaltyProgram;
    }

    @Override
    public final CashbackMenuItem createMenuItem() {
        final Context context = this.context;
        final String string = context.getString(2131886308);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        final LoyaltyProgramFormatter formatter = new LoyaltyProgramFormatter(2);
        final LoyaltyProgramMto loyaltyProgram = this.loyaltyProgram;
        final String description = formatter.format(loyaltyProgram);
        final LoyaltyProgramActionTypeMto actionType = loyaltyProgram.getActionType();
        Intrinsics.checkNotNullExpressionValue(actionType, "getActionType(...)");
        final Action action;
        // SPEND_MILES and CONVERT_TO_MONEY each get their own action. NONE yields an item with a
        // null action. Any other constant throws NoWhenBranchMatchedException, so adding a type to
        // the enum requires a new case here.
        switch (actionType) {
            case SPEND_MILES:
                action = new SpendMilesAction(context);
                break;
            case CONVERT_TO_MONEY:
                action = new ConvertToMoneyAction(context);
                break;
            case NONE:
                action = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        final HashMap labels = ActionTypeLabeler.LABELS;
        // The label is the text form of what ActionTypeLabeler maps the action type to, using the
        // shared LABELS table.
        final String actionLabel = new ActionTypeLabeler(context, labels).convert(loyaltyProgram.getActionType()).toString();
        return new CashbackMenuItem(2131231283, string, description, action, actionLabel);
    }
}
