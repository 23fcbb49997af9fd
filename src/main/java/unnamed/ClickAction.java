/*
 * Click listener whose kind decides what a tap does and how target and payload are read. Kind 0
 * reports a statistics category's id to the adapter holder's listener. Kind 2 does nothing. Every
 * other kind dials the target string as a phone number, using the payload's context.
 */
package unnamed;

import android.view.View;

import ru.belnovia.dbo.client.android.ui.dashboard.widget.manager.PersonalManagerWidget;
import ru.belnovia.dbo.client.protocol.statistics.StatisticsCategoryMto;
import kotlin.jvm.internal.Intrinsics;

public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Target and payload must fit the casts that onClick makes for this kind, or a tap throws
     * ClassCastException.
     */
    public ClickAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /** A tap with nothing bound to it (the card screen's card image). */
    public ClickAction(int kind) {
        this(kind, null, null);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                StatisticsCategoryAdapter.ClickConverter holder = (StatisticsCategoryAdapter.ClickConverter) this.target;
                // These Kotlin checks throw at tap time if the holder, the category or its id is
                // null.
                Intrinsics.checkNotNullParameter(holder, "");
                StatisticsCategoryMto statisticsCategoryMto = (StatisticsCategoryMto) this.payload;
                Intrinsics.checkNotNullParameter(statisticsCategoryMto, "$category");
                String id = statisticsCategoryMto.getId();
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                holder.listener.onCategorySelected(id);
                break;
            case 2:
                // The card image's tap: the first commit binds no action to it.
                break;
            // Reached by kind 1 and by any kind other than 0 and 2. The payload is checked for
            // null before the number is.
            default:
                PersonalManagerWidget.PhotoRequestMapper photoRequestMapper = (PersonalManagerWidget.PhotoRequestMapper) this.payload;
                Intrinsics.checkNotNullParameter(photoRequestMapper, "");
                String str = (String) this.target;
                // A null number ends the tap silently, with no call placed.
                if (str != null) {
                    ActivityStateChecker.callPhone(photoRequestMapper.context, str);
                    break;
                }
                break;
        }
    }
}
