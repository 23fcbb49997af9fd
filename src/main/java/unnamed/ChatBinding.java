/*
 * A plain holder of the chat screen's views, filled in one go by its constructor and read as final
 * public fields. It does no lookup of its own, so whoever builds it must pass views that already
 * exist in the screen's layout.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.messages.chat.InputMessageView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Views of the chat screen (fr_chat).
 */
public final class ChatBinding {
    public final CoordinatorLayout root;
    public final RecyclerView recyclerView;
    public final AppCompatTextView infoMessage;
    public final CustomStateTextView emptyView;
    public final InputMessageView inputMessageView;
    public final ProgressPanel progressPanel;

    /**
     * Takes every view ready-made; none is checked for null here.
     */
    public ChatBinding(CoordinatorLayout root, RecyclerView recyclerView, AppCompatTextView infoMessage,
            CustomStateTextView emptyView, InputMessageView inputMessageView, ProgressPanel progressPanel) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.infoMessage = infoMessage;
        this.emptyView = emptyView;
        this.inputMessageView = inputMessageView;
        this.progressPanel = progressPanel;
    }
}
