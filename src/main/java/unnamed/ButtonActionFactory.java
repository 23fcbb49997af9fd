/*
 * Each call makes a new button, labels it with the action meta's label, and wires its click to the
 * given action through ActionClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;

/**
 * Creates a button of the given style attribute that shows the action's label and runs the action
 * when clicked.
 */
public final class ButtonActionFactory implements ActionViewFactory {

    public final int styleAttr;

    public ButtonActionFactory(int styleAttr) {
        this.styleAttr = styleAttr;
    }

    @Override
    public TextView create(Context context, Action action, ActionMetaMto actionMeta) {
        // The style attribute goes in as the default style, with no XML attributes, so the
        // button's look comes from styleAttr as the context's theme resolves it.
        CustomStateButton button = new CustomStateButton(context, null, styleAttr);
        button.setText(actionMeta.getLabel());
        button.setOnClickListener(new ActionClickListener(action));
        return button;
    }
}
