/*
 * Connects a ProductTurnoverView to the generic ViewBinder mechanism, with TurnoverMto as its
 * value type.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.ProductTurnoverView;
import ru.belnovia.dbo.client.protocol.account.TurnoverMto;

/**
 * Reads and writes the value shown by a ProductTurnoverView.
 */
public final class ProductTurnoverBinder extends ViewBinder {

    public final ProductTurnoverView view;

    public ProductTurnoverBinder(ProductTurnoverView view) {
        super(TurnoverMto.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getValue();
    }

    @Override
    public final void setValue(Object value) {
        // Any non-null value that is not a TurnoverMto fails here with ClassCastException; null
        // passes the cast and reaches the view.
        view.setValue((TurnoverMto) value);
    }
}
