/*
 * Merges the login and password step layout into its parent and then takes three required views
 * from it: the error container, the fingerprint button and the redirect button, checked in that
 * order. The parent becomes the binding's root, so the step's other views stay reachable through
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;

/**
 * Привязка разметки login_password_step: общий блок сообщений шага, кнопка входа по отпечатку и
 * кнопка перехода по ссылке (redirect).
 * Поля и действия шага находятся по именам идентификаторов (loginValue, nextAction...).
 */
public final class LoginPasswordStepBinding {

    public final ViewGroup rootView;

    public final LinearLayout globalErrorContainer;

    public final ImageButton fingerprintButton;

    public final CustomStateButton redirectAction;

    public LoginPasswordStepBinding(ViewGroup rootView, LinearLayout globalErrorContainer, ImageButton fingerprintButton,
            CustomStateButton redirectAction) {
        this.rootView = rootView;
        this.globalErrorContainer = globalErrorContainer;
        this.fingerprintButton = fingerprintButton;
        this.redirectAction = redirectAction;
    }

    /**
     * Returns the parent that the layout was merged into, not a separate layout root.
     */
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is merged into parent, so parent must be given; the exception names the first
     * view that is missing.
     */
    public static LoginPasswordStepBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate overload attaches the merged views to it, which is
        // why the lookups below search parent.
        inflater.inflate(R.layout.login_password_step, parent);
        // missingId moves to the next id after each successful lookup. When fingerprintButton is
        // absent, missingId still holds that id, so the message names fingerprintButton.
        int missingId = R.id.globalErrorContainer;
        LinearLayout globalErrorContainer = parent.findViewById(missingId);
        if (globalErrorContainer != null) {
            missingId = R.id.fingerprintButton;
            ImageButton fingerprintButton = parent.findViewById(missingId);
            if (fingerprintButton != null) {
                missingId = R.id.redirectAction;
                CustomStateButton redirectAction = parent.findViewById(missingId);
                if (redirectAction != null) {
                    return new LoginPasswordStepBinding(parent, globalErrorContainer, fingerprintButton, redirectAction);
                }
            }
        }
        // getResourceName gives the id in package:type/entry form for the message.
        String resourceName = parent.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
