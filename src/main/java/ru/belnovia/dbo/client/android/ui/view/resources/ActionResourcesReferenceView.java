/*
 * A form field holding a list of uploaded resource references, shown through
 * AttachmentsResourceView, with add controls capped at five entries. initViews builds an
 * AttachmentController, and this view forwards activity results, permission context and setup
 * calls to it. uploadResource sends an UploadResourceRequest, and its UploadCallback either
 * appends the returned reference or shows an error. bindClient stores the setting that
 * uploadResource hands to CallbackFactory with each request. After each completed upload that left
 * no error, validate recomputes the error state and button visibility.
 */
package ru.belnovia.dbo.client.android.ui.view.resources;

import kotlin.jvm.internal.Intrinsics;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.welrotec.dbo.client.protocol.resource.ResourceMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;
import com.welrotec.dbo.client.protocol.resource.UploadResourceRequest;

import java.util.List;

import ru.belnovia.dbo.client.android.ui.view.CustomStateFrameLayout;

import unnamed.AttachmentController;
import unnamed.AttachmentRemoveCallback;
import unnamed.ViewUtils;
import unnamed.CallbackFactory;
import unnamed.ClientAware;
import unnamed.ClickHandler;
import unnamed.Setting;
import unnamed.ContextAware;
import unnamed.AttachmentFunction;
import unnamed.Entity;
import unnamed.ErrorMessageProvider;
import unnamed.ExceptionPresenter;
import unnamed.TypedExtraAnnotation;
import unnamed.IdentifiedView;
import unnamed.InjectionHelper;
import unnamed.LoaderConfig;
import unnamed.LoadingCallback;
import unnamed.Messenger;
import unnamed.PermissionManager;
import unnamed.PermissionRequirement;
import unnamed.RemoteErrorException;
import unnamed.ResourcesBinding;
import unnamed.ViewErrorCallback;

@PermissionRequirement(Manifest.permission.WRITE_EXTERNAL_STORAGE)
public final class ActionResourcesReferenceView extends CustomStateFrameLayout implements IdentifiedView, ContextAware, ClientAware {

    public static final int DEFAULT_VALUE = 0;

    public final ResourcesBinding binding;
    public AttachmentController<ResourceMto> attachmentController;
    @TypedExtraAnnotation
    private Messenger messenger;
    public Setting callbackContext;

    public ActionResourcesReferenceView(Context context) {
        super(context);
        binding = ResourcesBinding.inflate(LayoutInflater.from(getContext()), this);
        initViews();
    }

    public ActionResourcesReferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ResourcesBinding.inflate(LayoutInflater.from(getContext()), this);
        initViews();
    }

    public ActionResourcesReferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ResourcesBinding.inflate(LayoutInflater.from(getContext()), this);
        initViews();
    }

    public final void validate() {
        binding.errorView.clear();
        setError(false);
        // The add button shows while fewer than five references are listed: with 0 to 4 it is
        // visible, and with 5 it is hidden.
        ViewUtils.setVisibleOrGone(binding.attachmentsView.getAttachments().size() < 5, binding.addButton);
        updateAddButton();
    }

    /**
     * The add-button layout needs at least one and fewer than five references. With 0 it is gone,
     * with 3 it is visible, and with 5 it is gone again.
     */
    public final void updateAddButton() {
        ViewUtils.setVisibleOrGone(!binding.attachmentsView.getAttachments().isEmpty()
                && binding.attachmentsView.getAttachments().size() < 5, binding.addButtonLayout);
    }

    public final void initViews() {
        InjectionHelper.injectInstance(this, ActionResourcesReferenceView.class, this);
        // ExceptionPresenter, built with an ErrorMessageProvider, is the loader config given to
        // the controller, and both of its callbacks point back at this view.
        LoaderConfig loaderConfig = new ExceptionPresenter(getContext(), new ErrorMessageProvider(getContext()));
        loaderConfig.loadingCallback = new LoadingCallback(this);
        loaderConfig.errorCallback = new ViewErrorCallback(this);
        Context context = getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        attachmentController = new AttachmentController<>(context, loaderConfig, new AttachmentFunction(1, context));

        // Removal of a row and taps on the add button are both routed through handlers bound to
        // this view.
        binding.attachmentsView.setAttachmentRemoveListener(new AttachmentRemoveCallback(0, this));
        binding.addButton.setOnClickListener(new ClickHandler(1, this));
    }

    public List<ResourceReferenceMto> getValue() {
        // Returns the attachments view's own list rather than a copy, so callers see later uploads
        // and removals.
        return binding.attachmentsView.getAttachments();
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
        attachmentController.onResult(requestCode, resultCode, data);
    }

    @Override
    public final ClientAware bindClient(Setting progress) {
        callbackContext = progress;
        return this;
    }

    @Override
    public void setContext(PermissionManager permissionRegistry) {
        attachmentController.setContext(permissionRegistry);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabling is pushed to the add button and the attachments view. Rows already built keep
        // their enabled state until the list is rebuilt.
        super.setEnabled(enabled);
        binding.addButton.setEnabled(enabled);
        binding.attachmentsView.setEnabled(enabled);
    }

    @Override
    public void setError(boolean error) {
        // Both side layouts take the same error state, so they show it together.
        super.setError(error);
        binding.leftLayout.setError(error);
        binding.rightLayout.setError(error);
    }

    @Override
    public void setup(Entity entity, int id) {
        attachmentController.setup(entity, id);
    }

    public void setValue(List<ResourceReferenceMto> value) {
        // The given list becomes the backing list, and later additions and removals change it in
        // place. validate then clears any shown error and resets both add controls.
        binding.attachmentsView.setAttachments(value);
        validate();
    }

    public static final class UploadCallback extends AbstractWeakSendListener {

        @Override
        public final void onError(Object caller, Object request, Throwable t) {
            // The caller is the view that uploadResource passed to CallbackFactory, so this cast
            // holds for requests sent there.
            ActionResourcesReferenceView view = (ActionResourcesReferenceView) caller;
            UploadResourceRequest uploadRequest = (UploadResourceRequest) request;
            boolean remoteError = t instanceof RemoteErrorException;
            String errorMessage = view.getContext().getString(2131886878);
            // Every failure, remote or not, shows the same message and marks the field in error.
            // That error then stops onFinish from validating.
            view.binding.errorView.setText(errorMessage);
            view.setError(true);
        }

        @Override
        public final void onFinish(Object caller, boolean completed) {
            ActionResourcesReferenceView view = (ActionResourcesReferenceView) caller;
            // Validation reruns only on a completed finish that left no error shown, so the error
            // shown for a missing reference stays.
            if (completed && !view.error) {
                view.validate();
            }
        }

        @Override
        public final void onSuccess(Object caller, Object result) {
            ActionResourcesReferenceView view = (ActionResourcesReferenceView) caller;
            ResourceReferenceMto value = (ResourceReferenceMto) result;
            // A successful call that returns no reference is handled like a failure.
            if (value == null) {
                String errorMessage = view.getContext().getString(2131886878);
                view.binding.errorView.setText(errorMessage);
                view.setError(true);
            } else {
                AttachmentsResourceView attachmentsView = view.binding.attachmentsView;
                // The reference is appended and a single row is added without rebuilding the
                // others. For example, with four listed this makes five, so updateAddButton hides
                // the layout and the following validate hides the add button.
                attachmentsView.attachments.add(value);
                attachmentsView.addAttachmentView(value);
                ViewUtils.setVisibleOrGone(attachmentsView.attachments.size() > 0, attachmentsView);
                view.updateAddButton();
                // A listed reference ends an earlier failure, whose error onFinish then clears.
                view.setError(false);
            }
        }
    }

    public static void uploadResource(ActionResourcesReferenceView view, ResourceMto resourceMto) {
        // Each upload gets a new UploadCallback tied to this view and to the setting stored by
        // bindClient.
        view.messenger.sendWithDefaults(new UploadResourceRequest(resourceMto), CallbackFactory.create(new UploadCallback(), view, view.callbackContext));
    }
}
