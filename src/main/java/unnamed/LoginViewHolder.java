/*
 * Holds views that the caller has already found; the constructor only stores them, checks nothing
 * and offers no lookup of its own.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationFrame;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;

/**
 * Views of the login screens (fragment_login, login_activity): the error view, the bank logo, the
 * bottom row, the content holder, the panel that is the root and the progress, the operation frame
 * and the header.
 */
public final class LoginViewHolder {

    /**
     * This is a nested binding rather than a single view, so the error layout's own views are
     * reached through it.
     */
    public final ErrorLayoutBinding errorLayout;

    public final ImageView bottomPanel;

    public final LinearLayout actionView;

    public final LinearLayout contentContainer;

    /**
     * root and progressPanel are separate fields of the same type, and the constructor does not
     * require them to be different objects.
     */
    public final ProgressPanel root;

    public final ProgressPanel progressPanel;

    public final AspectExecuteOperationFrame operationFrame;

    public final AppScreenHeader header;

    public LoginViewHolder(ErrorLayoutBinding errorLayout, ImageView bottomPanel, LinearLayout actionView,
            LinearLayout contentContainer, ProgressPanel root, ProgressPanel progressPanel,
            AspectExecuteOperationFrame operationFrame, AppScreenHeader header) {
        this.errorLayout = errorLayout;
        this.bottomPanel = bottomPanel;
        this.actionView = actionView;
        this.contentContainer = contentContainer;
        this.root = root;
        this.progressPanel = progressPanel;
        this.operationFrame = operationFrame;
        this.header = header;
    }
}
