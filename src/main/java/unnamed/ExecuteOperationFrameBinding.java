/*
 * Typed view binding for the operation frame layout, whose views are inflated straight into a
 * given parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.R;

/**
 * Привязка разметки execute_operation_frame: контейнер, в который кадр операции выводит шаг.
 */
public final class ExecuteOperationFrameBinding {

    /**
     * The parent passed to inflate, because the layout has no root of its own.
     */
    public final ViewGroup rootView;

    public final FrameLayout content;

    public ExecuteOperationFrameBinding(ViewGroup rootView, FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is merged into parent, so parent must be given.
     */
    public static ExecuteOperationFrameBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails before inflating, so nothing is attempted with a null parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this call attaches the inflated views to it.
        inflater.inflate(R.layout.execute_operation_frame, parent);
        // The content view is looked up in the parent, which now holds the inflated views.
        FrameLayout content = parent.findViewById(R.id.content);
        if (content == null) {
            String resourceName = parent.getResources().getResourceName(R.id.content);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ExecuteOperationFrameBinding(parent, content);
    }
}
