/*
 * Adapts one stored target object to several callback interfaces. Each method casts that shared
 * target to the type it needs, so the constructor used decides which methods can work, and any
 * other call fails with ClassCastException. The no-argument form creates a one-count
 * CountDownLatch that onSuccess, onFailure and onCanceled all release, so a waiting thread resumes
 * on whatever outcome a task reaches. The other forms hold a ViewProperty for resolve, a Provider
 * of Context for get, or a ListBackedAdapter for onItemMoved.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import javax.inject.Provider;
import com.google.common.base.Preconditions;

public final class CallbackAdapter2 implements OnCanceledListener, Provider, ItemDragListener, OnSuccessListener,
        OnFailureListener, MarkerResolver {
    public final Object target;

    /**
     * Конструктор
     */
    public CallbackAdapter2(Object target) {
        this.target = target;
    }

    public CallbackAdapter2() {
        // A count of one means the first success, failure or cancellation releases any thread
        // waiting on the latch, and later countDown calls have no further effect.
        target = new CountDownLatch(1);
    }

    /**
     * Only the TextView is stored; the layout argument is not kept.
     */
    public CallbackAdapter2(LinearLayout layout, TextView target) {
        this.target = target;
    }

    public CallbackAdapter2(ViewProperty target) {
        Preconditions.checkNotNull(target, "property must be not null!");
        this.target = target;
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public ResponseType resolve(BindingHost source) {
        View view = source.getView();
        return ViewProperties.create((ViewProperty) target, view);
    }

    @Override
    public Object get() {
        // Requires target to be a Provider that yields a Context; the package name must not be
        // null.
        String packageName = ((Context) ((Provider) this.target).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // The list is reordered before the adapter is notified, so the move it reports already
        // matches the data.
        ListBackedAdapter adapter = (ListBackedAdapter) this.target;

        Collections.swap(adapter.items, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSuccess(Object tResult) {
        ((CountDownLatch) target).countDown();
    }
}
