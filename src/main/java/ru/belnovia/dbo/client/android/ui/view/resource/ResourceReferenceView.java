/*
 * A form field showing a labelled button whose permission result leads to a GetResourceRequest for
 * the stored resourceId. Each constructor inflates ResourceViewBinding into this frame and gives
 * the button a ResourceClickHandler. requestResource either shows a message or sends the request
 * through the presenter. bindClient is the only place the presenter is set, so it has to be called
 * before a permission result with a non-empty id arrives.
 */
package ru.belnovia.dbo.client.android.ui.view.resource;

import com.google.common.base.Preconditions;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.welrotec.android.support.proguard.KeepAllowObfuscation;
import com.welrotec.dbo.client.protocol.resource.GetResourceRequest;


import unnamed.AlertDialogHelper;
import unnamed.StringUtils;
import unnamed.ViewUtils;
import unnamed.ClientAware;
import unnamed.ContextAware;
import unnamed.ParameterUtils;
import unnamed.PermissionCheck;
import unnamed.PermissionManager;
import unnamed.PermissionRequirement;
import unnamed.ResourceClickHandler;
import unnamed.ResourceInput;
import unnamed.ResourcePresenter;
import unnamed.ResourceViewBinding;
import unnamed.Setting;

@PermissionRequirement(Manifest.permission.WRITE_EXTERNAL_STORAGE)
public class ResourceReferenceView extends FrameLayout implements ResourceInput, ClientAware, ContextAware {

    public final ResourceViewBinding binding;
    @KeepAllowObfuscation
    private ResourcePresenter presenter;
    /**
     * Identifier sent by requestResource; nothing is sent while StringUtils.isEmpty reports it
     * empty.
     */
    public String resourceId;
    public PermissionManager contextBinding;
    public OnClickListener clickListener = StringUtils.createStub(OnClickListener.class);

    public ResourceReferenceView(Context context) {
        super(context);
        binding = ResourceViewBinding.inflate(LayoutInflater.from(getContext()), this);
        binding.button.setOnClickListener(new ResourceClickHandler(7, this));
    }

    public ResourceReferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ResourceViewBinding.inflate(LayoutInflater.from(getContext()), this);
        binding.button.setOnClickListener(new ResourceClickHandler(7, this));
    }

    public ResourceReferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ResourceViewBinding.inflate(LayoutInflater.from(getContext()), this);
        // All three constructors repeat the same inflation and click wiring, so edits must be kept
        // in step across them.
        binding.button.setOnClickListener(new ResourceClickHandler(7, this));
    }

    @PermissionCheck(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void requestResource(int grantResult) {
        // A grant result of zero passes. Any other value shows the message only below API 33. For
        // example, a denial on API 29 shows it and stops, while the same denial on API 33 or later
        // goes on to the id check and may send.
        if (grantResult != 0 && !ViewUtils.isApiAtLeast(33)) {
            AlertDialogHelper.showMessage(getContext(), getContext().getString(2131886459));
        } else if (!StringUtils.isEmpty(resourceId)) {
            presenter.send(new GetResourceRequest(resourceId));
        }
    }

    @Override
    public final ClientAware bindClient(Setting clientCore) {
        // A new presenter is created on every call, dropping the previous one.
        presenter = new ResourcePresenter(clientCore);
        return this;
    }

    @Override
    public String getResourceId() {
        return resourceId;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setClickListenerDelegate(OnClickListener clickListener) {
        // Passing null throws NullPointerException with this text, so the field is never set to
        // null here.
        Preconditions.checkNotNull(clickListener, "clickListener must be not null!");
        this.clickListener = clickListener;
    }

    @Override
    public void setContext(PermissionManager permissionRegistry) {
        this.contextBinding = ParameterUtils.buildWithContext(this, permissionRegistry, getContext(), ResourceReferenceView.class);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The button takes the taps, so it must follow the frame's enabled state.
        binding.button.setEnabled(enabled);
    }

    public void setLabel(String text) {
        binding.label.setText(text);
    }

    @Override
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
