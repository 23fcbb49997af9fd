/*
 * Connects a TermProgressBarView to a TermProgressMto value through the ViewBinder contract,
 * reading the value straight from the view.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.TermProgressBarView;
import ru.belnovia.dbo.client.protocol.card.TermProgressMto;

public final class TermProgressValueAdapter extends ViewBinder {
    public final TermProgressBarView view;

    public TermProgressValueAdapter(TermProgressBarView termProgressBarView) {
        super(TermProgressMto.class, termProgressBarView);
        this.view = termProgressBarView;
    }

    @Override
    public final Object getValue() {
        return this.view.getValue();
    }

    @Override
    public final void setValue(Object obj) {
        // A null value becomes a TermProgressMto of three zeros, so the view always receives an
        // object.
        TermProgressMto termProgressMto = (TermProgressMto) obj;
        if (termProgressMto == null) {
            termProgressMto = new TermProgressMto(0.0d, 0.0d, 0.0d);
        }
        this.view.setValue(termProgressMto);
    }
}
