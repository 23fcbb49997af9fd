/*
 * Adapts a SecurityPaperCouponView to ViewBinder, declaring SecurityPaperMto as the value type and
 * passing values straight to and from the view.
 */
package unnamed;

import ru.belnovia.dbo.client.android.bind.view.SecurityPaperCouponView;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;

/**
 * Reads and writes the security paper shown by a SecurityPaperCouponView.
 */
public final class SecurityPaperCouponBinder extends ViewBinder {

    public final SecurityPaperCouponView view;

    public SecurityPaperCouponBinder(SecurityPaperCouponView view) {
        super(SecurityPaperMto.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getSecurityPaper();
    }

    @Override
    public final void setValue(Object value) {
        // A value of another type fails here with ClassCastException, while null passes the cast.
        view.setSecurityPaper((SecurityPaperMto) value);
    }
}
