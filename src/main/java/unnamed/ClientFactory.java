/*
 * Predicate over list items whose test is chosen by mode. Mode 0 hands the item and a text query
 * to an ItemPredicateDispatcher. Every other mode treats first as a List and second as a
 * Comparator, and accepts the item only when no list element compares equal to it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;
import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A predicate over list items; mode picks the branch of test.
 */
public final class ClientFactory implements Predicate2 {
    public final int mode;
    public final Object first;
    public final Object second;

    public ClientFactory(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.Predicate2
    public final boolean test(Object obj) {
        boolean matches;
        switch (this.mode) {
            case 0:
                // TextUtils.isEmpty is true for both null and zero length, so either case sends
                // the empty string as the query.
                matches = ((ItemPredicateDispatcher) this.second).matches((ListItemMto) obj, !TextUtils.isEmpty((CharSequence) this.first) ? ((CharSequence) this.first).toString() : "");
                break;
            default:
                Iterator it = ((List) this.first).iterator();
                while (it.hasNext()) {
                    // Returns false at the first element that compares as 0. An empty list lets
                    // every item pass.
                    if (((Comparator) this.second).compare(obj, it.next()) == 0) {
                        return false;
                    }
                }
                return true;
        }
        return matches;
    }

    /**
     * Builds a mode-0 predicate for the given query, with a new ItemPredicateDispatcher of its
     * own.
     */
    public ClientFactory(CharSequence charSequence) {
        this.mode = 0;
        this.first = charSequence;
        this.second = new ItemPredicateDispatcher();
    }

    public ClientFactory(LinearLayout linearLayout, ImageView imageView, ProgressPanel progressPanel) {
        this.mode = 2;
        this.first = imageView;
        this.second = progressPanel;
    }
}
