/*
 * Connects a RedemptionMto value to a RedemptionView: setValue passes the value to the view and
 * getValue reads it back from the view, so the view itself holds the bound state.
 */
package unnamed;

import ru.belnovia.dbo.client.android.bind.view.RedemptionView;
import ru.belnovia.dbo.client.protocol.securitypaper.RedemptionMto;

public final class RedemptionViewBinder extends ViewBinder {
    public final RedemptionView view;

    public RedemptionViewBinder(RedemptionView widget) {
        super(RedemptionMto.class, widget);
        this.view = widget;
    }

    @Override
    public final Object getValue() {
        return this.view.getRedemption();
    }

    @Override
    public final void setValue(Object value) {
        RedemptionMto data = (RedemptionMto)value;
        this.view.setRedemption(data);
    }
}
