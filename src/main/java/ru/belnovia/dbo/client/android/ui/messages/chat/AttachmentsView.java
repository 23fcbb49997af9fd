/*
 * Shows the files attached to an outgoing chat message as a vertical list of rows, each with the
 * file name and a delete button. The `attachments` list is the single source of truth:
 * `refreshViews` rebuilds every row from it, and a row's delete click removes its resource,
 * notifies `removeListener`, then rebuilds. Across configuration changes the list itself is not
 * parcelled: `onSaveInstanceState` parks it in the injected `ResourceSaveStateService` under a
 * random key, and `onRestoreInstanceState` takes it back out by that key. `clearSavedState` drops
 * a parked list once the activity is really finishing.
 */
package ru.belnovia.dbo.client.android.ui.messages.chat;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.resource.ResourceMto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ru.belnovia.dbo.client.android.R;

import unnamed.BeanResolver;
import unnamed.BindingBuilder;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import unnamed.DismissCallback;
import unnamed.InjectionHelper;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.ResourceSaveStateService;
import unnamed.TabSavedState;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewIdBinder;
import unnamed.ViewProperties;
import unnamed.ViewProperty;
import unnamed.ViewUtils;

public class AttachmentsView extends LinearLayout {
    public static final Logger2 LOG = LoggerFactory.getLogger(AttachmentsView.class);
    @TypedExtraAnnotation
    private ResourceSaveStateService resourceSaveStateService;
    /**
     * Never null: `init` installs a default callback, so a delete click works even if no listener
     * was set.
     */
    public DismissCallback removeListener;

    /**
     * Rows are built from this list and delete clicks remove from it in place, so callers holding
     * `getAttachments()` see those changes.
     */
    public List<ResourceMto> attachments;
    /**
     * Key of the most recently saved list, kept so `clearSavedState` can remove it.
     */
    public String savedStateId;

    public AttachmentsView(Context context) {
        super(context);
        attachments = new ArrayList<>();
        init();
    }

    public AttachmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachments = new ArrayList<>();
        init();
    }

    public AttachmentsView(Context context, AttributeSet attrs, int unused) {
        super(context, attrs, unused);
        attachments = new ArrayList<>();
        init();
    }

    public List<ResourceMto> getAttachments() {
        return attachments;
    }

    /**
     * Adopts the given list itself rather than copying it, so later removals mutate the restored
     * list.
     */
    private void setResources(List<ResourceMto> attachments) {
        this.attachments = attachments;
        refreshViews(attachments);
    }

    /**
     * Adds one row without clearing the others. The first binding shows the resource's name and
     * attaches a delete handler for this resource. The second binds this view's `isEnabled()` at
     * build time to the delete button's visibility and to the row's ENABLED property.
     */
    public final void addAttachmentView(ResourceMto resource) {
        View view = ViewUtils.inflateChild(this, R.layout.attach_item);
        BindingBuilder nameBinding = new BindingBuilder<>(view);
        nameBinding.setBeanClass(ResourceMto.class);
        nameBinding.bindViewProperty(R.id.filename, "name");
        nameBinding.bindValueResolver(new RemoveClickListener(resource), (ViewIdBinder) ViewProperties.createClickEventWithCount(R.id.delete));
        nameBinding.createBinding().reset(resource);
        BindingBuilder enabledBinding = new BindingBuilder<>(view);
        enabledBinding.setBeanClass(Boolean.class);
        enabledBinding.bindResolvers(new BeanResolver(), ViewProperties.createVisibilityEvent(R.id.delete));
        enabledBinding.addBinding(enabledBinding.createBeanAdapter(), ViewProperties.create(ViewProperty.ENABLED, view));
        enabledBinding.createBinding().reset(isEnabled());
        addView(view);
        // Each added row makes the container visible; `refreshViews` hides it again when the list
        // is empty.
        ViewUtils.setVisibleOrGone(true, this);
    }

    /**
     * Removes every row and rebuilds from `list`. An empty list leaves the view gone, for example
     * after the last attachment is deleted.
     */
    public final void refreshViews(List<ResourceMto> list) {
        removeAllViews();
        for (ResourceMto resource : list) {
            addAttachmentView(resource);
        }
        ViewUtils.setVisibleOrGone(list.size() > 0, this);
    }

    public final void init() {
        // Must run before any save or restore, which both use `resourceSaveStateService`.
        InjectionHelper.injectInstance(this, getClass(), this);
        // Starts hidden because the list starts empty.
        ViewUtils.setVisibleOrGone(false, this);
        setOrientation(LinearLayout.VERTICAL);
        removeListener = new CommonUtils();
    }

    public void setAttachmentRemoveListener(DismissCallback callback) {
        removeListener = callback;
    }

    public final void clearSavedState(FragmentActivity fragmentActivity) {
        // Only when the activity is finishing and a key was saved. A plain configuration change
        // keeps the entry so the restore can still find it.
        if (fragmentActivity.isFinishing() && !StringUtils.isBlank(savedStateId)) {
            resourceSaveStateService.savedResources.remove(savedStateId);
            LOG.info("Attached resources saved state removed during screen destroy. Bundle id '{}'", this.savedStateId);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        Preconditions.checkNotNull(state, "'state must not be null'");
        // Any other state type belongs to the superclass and is passed through unchanged.
        if (!(state instanceof TabSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        TabSavedState savedState = (TabSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The entry is removed, not just read, so each parked list is taken back once. A missing
        // entry yields an empty list instead of null.
        List<ResourceMto> restored = (List<ResourceMto>) resourceSaveStateService.savedResources.remove(((SavedIdState) savedState.payload).bundleId);
        setResources(restored == null ? new ArrayList<>() : restored);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        TabSavedState tabSavedState = new TabSavedState<>(super.onSaveInstanceState());
        // The list stays in the service; only its generated key goes into the saved state.
        String bundleId = UUID.randomUUID().toString();
        resourceSaveStateService.savedResources.put(bundleId, attachments);
        // Remembered so a finishing screen can drop this entry through `clearSavedState`.
        savedStateId = bundleId;
        SavedIdState idState = new SavedIdState();
        idState.bundleId = bundleId;
        tabSavedState.payload = idState;
        return tabSavedState;
    }

    /**
     * Serializable payload that carries only the key under which the list was parked.
     */
    public static final class SavedIdState implements Serializable {
        public String bundleId;
    }

    /**
     * Bound per row, so each listener captures the resource of its own row.
     */
    public final class RemoveClickListener implements View.OnClickListener {
        public final ResourceMto resource;

        public RemoveClickListener(ResourceMto resource) {
            this.resource = resource;
        }

        @Override
        public final void onClick(View view) {
            // Removes the first element equal to `resource`. The list is updated before the
            // callback, so a listener that counts attachments sees the new size.
            attachments.remove(resource);
            removeListener.onDismiss();
            refreshViews(attachments);
        }
    }
}
