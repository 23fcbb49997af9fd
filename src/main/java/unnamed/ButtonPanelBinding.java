/*
 * bind finds the button under the root view and returns a binding of the root and the button. A
 * missing button fails at once, with its resource name in the message.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;

/**
 * Привязка разметки button_panel: панель с одной кнопкой.
 */
public final class ButtonPanelBinding {

    public final FrameLayout root;

    public final CustomStateButton button;

    public ButtonPanelBinding(FrameLayout root, CustomStateButton button) {
        this.root = root;
        this.button = button;
    }

    public static ButtonPanelBinding bind(View rootView) {
        CustomStateButton button = rootView.findViewById(R.id.button);
        if (button == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.button);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root view must be a FrameLayout; any other view throws ClassCastException here.
        return new ButtonPanelBinding((FrameLayout) rootView, button);
    }
}
