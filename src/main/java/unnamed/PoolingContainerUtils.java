/*
 * Releases pooling-container listeners across a view tree. It walks a view and each of its
 * descendants and calls onRelease on every listener in that view's listener-holder tag. A view
 * without a holder gets a new empty one attached, so later lookups find it.
 */
package unnamed;

import android.view.View;

import androidx.customview.poolingcontainer.R$id;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PoolingContainerUtils {

    /**
     * Tag key under which each view keeps its listener holder.
     */
    public static final int listenerHolderTagId = R$id.pooling_container_listener_holder_tag;
    public static final int isPoolingContainerTagId = R$id.is_pooling_container_tag;

    public static final void releasePoolingContainerListeners(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");

        // Walks the view and all of its descendants through a lazily built sequence.
        ViewDescendantsBlock block = new ViewDescendantsBlock(view, null);
        SequenceBuilderIterator iterator = new SequenceBuilderIterator<>();
        // The coroutine drives the sequence, so each call to next resumes the block until it
        // yields the next view.
        iterator.nextStep = IntrinsicsKt.createCoroutineUnintercepted(block, iterator, iterator);
        while (iterator.hasNext()) {
            View view2 = (View) iterator.next();

            int tagId = listenerHolderTagId;

            PoolingContainerListenerHolder holder = (PoolingContainerListenerHolder) view2.getTag(tagId);
            if (holder == null) {
                holder = new PoolingContainerListenerHolder();
                view2.setTag(tagId, holder);
            }
            ArrayList<PoolingContainerListener> listeners = holder.listeners;
            // Runs from the last index down to 0, so the most recently added listener is released
            // first.
            for (int y = CollectionUtils.lastIndex(listeners); y >= 0; y--) {
                listeners.get(y).onRelease();
            }
        }
    }


}
