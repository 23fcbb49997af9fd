/*
 * Shows one file reference from a received chat message as a single row, with an underlined file
 * name and a save button. Each `setValue` call builds a `FileDownloadTask` for the file, and
 * clicking save executes it. The task is registered with `permissionManager` while the row is
 * attached to a window; on detach, the manager's pending request for that task is removed.
 * `rowLayoutId`, `permissions` and `permissionManager` must be set before `setValue`.
 */
package ru.belnovia.dbo.client.android.ui.messages.chat;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Set;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageOriginMto;
import ru.belnovia.dbo.client.protocol.chat.message.FileReferenceMto;

import unnamed.BeanResolver;
import unnamed.BindingBuilder;
import unnamed.ChatFileDownloader;
import unnamed.Converter;
import unnamed.FileDownloadTask;
import unnamed.PermissionManager;
import unnamed.ViewProperties;
import unnamed.ViewUtils;

public class MessageAttachmentsView extends LinearLayout {
    public PermissionManager permissionManager;
    public int rowLayoutId;
    /**
     * Handed to each `FileDownloadTask` created in `setValue`.
     */
    public ChatFileDownloader permissions;

    public MessageAttachmentsView(Context context) {
        super(context);
    }

    public MessageAttachmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageAttachmentsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setValue(FileReferenceMto file, ChatMessageOriginMto chatMessageOriginMto) {
        // Replaces any earlier row, so the view always holds at most one file.
        removeAllViews();
        View view = ViewUtils.inflateChild(this, rowLayoutId);
        setOrientation(LinearLayout.VERTICAL);
        FileDownloadTask download = new FileDownloadTask(file, chatMessageOriginMto, permissions, permissionManager);
        // Ties permission registration to the row's window lifecycle, so a detached row stops
        // receiving permission results.
        view.addOnAttachStateChangeListener(new AttachStateListener(download));
        BindingBuilder fileReferenceMtoBindingBuilder = new BindingBuilder<>(view);
        fileReferenceMtoBindingBuilder.setBeanClass(FileReferenceMto.class);
        fileReferenceMtoBindingBuilder.bindViewProperty(R.id.filename, "name");
        // Applies to the name binding, so the file name is shown underlined.
        fileReferenceMtoBindingBuilder.setLastConverter(new UnderlineTextFunction());
        fileReferenceMtoBindingBuilder.bindResolvers(new BeanResolver(), ViewProperties.createClickEventWithCount(R.id.save));
        AcquireClickFunction clickFunction = new AcquireClickFunction();
        clickFunction.acquire = download;
        // Applies to the save-button click binding, turning the bound file into a listener that
        // runs `download`.
        fileReferenceMtoBindingBuilder.setLastConverter(clickFunction);
        fileReferenceMtoBindingBuilder.createBinding().reset(file);
        addView(view);
    }


    /**
     * Expects a `String`. The span covers the whole text, from 0 to its length; an empty name gets
     * an empty span.
     */
    public static final class UnderlineTextFunction implements Converter {
        @Override
        public final Object convert(Object value) {
            String str = (String) value;
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            return spannableString;
        }
    }

    /**
     * Ignores the bound value and returns a new listener that shares the same task.
     */
    public static final class AcquireClickFunction implements Converter {
        public FileDownloadTask acquire;

        @Override
        public final Object convert(Object value) {
            AcquireClickListener acquireClickListener = new AcquireClickListener();
            acquireClickListener.acquire = acquire;
            return acquireClickListener;
        }
    }

    public static final class AcquireClickListener implements View.OnClickListener {
        public FileDownloadTask acquire;

        @Override
        public final void onClick(View view) {
            // Executes the task on every click.
            acquire.execute();
        }
    }

    public final class AttachStateListener implements View.OnAttachStateChangeListener {
        public final FileDownloadTask acquire;

        public AttachStateListener(FileDownloadTask acquire) {
            this.acquire = acquire;
        }

        @Override
        public final void onViewAttachedToWindow(View view) {
            permissionManager.register(acquire);
        }

        @Override
        public final void onViewDetachedFromWindow(View view) {
            PermissionManager permissionHelper = permissionManager;
            Preconditions.checkNotNull(acquire, "Removed PermissionAcquire must be not null!");
            // Drop the pending request that belongs to this download.
            HashMap requests = permissionHelper.requests;
            // Removes only the first `AcquireRequest` whose task equals this one. The `break`
            // right after the removal stops iterating the modified `HashMap` key set, which would
            // otherwise throw `ConcurrentModificationException`.
            for (Integer requestCode : (Set<Integer>) requests.keySet()) {
                PermissionManager.Request request = (PermissionManager.Request) requests.get(requestCode);
                if (request instanceof PermissionManager.AcquireRequest && acquire.equals(((PermissionManager.AcquireRequest) request).acquire)) {
                    requests.remove(requestCode);
                    break;
                }
            }
        }
    }
}
