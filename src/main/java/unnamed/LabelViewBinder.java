/*
 * setValue needs a String or null, matching the String class passed to ViewBinder; reads and
 * writes go straight to the LabelView.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.LabelView;

/**
 * Reads and writes the value shown by a LabelView.
 */
public final class LabelViewBinder extends ViewBinder {

    public final LabelView view;

    public LabelViewBinder(LabelView view) {
        super(String.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getValue();
    }

    @Override
    public final void setValue(Object value) {
        view.setValue((String) value);
    }
}
