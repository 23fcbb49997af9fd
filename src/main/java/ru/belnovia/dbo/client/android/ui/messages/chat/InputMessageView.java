/*
 * Chat message composer: a multi-line text field, an attach button, a send button, an
 * `AttachmentsView` and an error line, all inflated into this view. An `AttachmentController`
 * picks files and receives activity results, permission context and entity setup forwarded from
 * this view. Button states are recomputed by `updateButtonsState` after every text edit,
 * attachment removal, submit and change of the send permission. On submit, `SubmitTextHandler`
 * passes the text and the attachment list to `submitListener`.
 */
package ru.belnovia.dbo.client.android.ui.messages.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.resource.ResourceMto;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.model.StringHolder;
import ru.belnovia.dbo.client.android.ui.view.ErrorTextView;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;

import unnamed.AttachmentController;
import unnamed.AttachmentFunction;
import unnamed.ClickAction4;
import unnamed.ClickAction9;
import unnamed.StringUtils;
import unnamed.ContextAware;
import unnamed.DismissCallback;
import unnamed.Entity;
import unnamed.IdentifiedView;
import unnamed.ErrorMessageProvider;
import unnamed.ExceptionPresenter;
import unnamed.FormSubmitHandler;
import unnamed.InputMessageBinding;
import unnamed.PermissionManager;
import unnamed.PermissionRequirement;
import unnamed.PickerListener;
import unnamed.PickerStateListener;
import unnamed.SimpleTextWatcher;
import unnamed.SubmitErrorHandler;
import unnamed.SubmitMessageListener;
import unnamed.ValueTransformer;
import unnamed.ValueWrapper;

@PermissionRequirement(value = Manifest.permission.WRITE_EXTERNAL_STORAGE)
public class InputMessageView extends LinearLayout implements IdentifiedView, ContextAware {

    public final InputMessageBinding views;
    public AttachmentController<ResourceMto> attachmentPicker;
    /**
     * A stub is used instead of null, so a submit before `setSubmitMessageListener` still has a
     * target.
     */
    public SubmitMessageListener submitListener = StringUtils.createStub(SubmitMessageListener.class);
    public static final int DEFAULT_FLAG = 0;
    /**
     * Unboxed in `updateButtonsState`, so it must not be null.
     */
    public Boolean canSendMessages = Boolean.TRUE;


    public InputMessageView(Context context) {
        super(context);
        // Inflated before `init`, because `init` reads `views` immediately.
        views = InputMessageBinding.inflate(LayoutInflater.from(getContext()), this);
        init();
    }

    public InputMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        views = InputMessageBinding.inflate(LayoutInflater.from(getContext()), this);
        init();
    }

    public InputMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        views = InputMessageBinding.inflate(LayoutInflater.from(getContext()), this);
        init();
    }

    /**
     * The attach button is enabled only while there are no attachments and sending is allowed. For
     * example, with one attachment the size check `1 < 1` fails and the button is disabled.
     */
    public final void updateButtonsState() {
        ((ImageView) views.attachButton).setEnabled((((AttachmentsView) views.attachmentsView).getAttachments().size() < 1) && canSendMessages);
        ((ImageView) views.sendButton).setEnabled(((AttachmentsView) views.attachmentsView).getAttachments().size() == 1 || StringUtils.isBlank(((IconedEditText) views.messageInput).getText().toString()) == false && canSendMessages);
    }

    public final void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Loading and error callbacks point back at this view, so the picker's progress and
        // failures are reported through it.
        ExceptionPresenter picker = new ExceptionPresenter(getContext(), new ErrorMessageProvider(getContext()));

        picker.loadingCallback = new PickerListener(InputMessageView.this);
        picker.errorCallback = new PickerStateListener(InputMessageView.this);

        Context context = getContext();
        Intrinsics.checkNotNullParameter(context, "context");

        attachmentPicker = new AttachmentController<>(context, picker, new AttachmentFunction(1, context));

        ((AttachmentsView) views.attachmentsView).setAttachmentRemoveListener(new AttachmentsChangeListener());
        IconedEditText messageInput = (IconedEditText) views.messageInput;
        // Every text edit re-evaluates both buttons.
        messageInput.addTextChangedListener(new InputTextWatcher());
        messageInput.setSingleLine(false);
        messageInput.setMaxLines(5);
        Preconditions.checkNotNull(messageInput, "Decorated text view must be not null!");
        // `setFilters` replaces any existing filters, limiting input to 4000 characters.
        messageInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4000)});
        submitListener = StringUtils.createStub(SubmitMessageListener.class);
        ((ImageView) views.sendButton).setOnClickListener(new ClickAction9(3, this));
        ((ImageView) views.attachButton).setOnClickListener(new ClickAction4(5, this));
        // Initial state: no attachments and empty text, so attach is enabled and send is disabled.
        updateButtonsState();
    }

    @Override
    public final void onResult(int i, int i1, Intent intent) {
        // Activity results must be routed here for the picker to receive the chosen file.
        attachmentPicker.onResult(i, i1, intent);
    }

    @Override
    public void setContext(PermissionManager permissionManager) {
        attachmentPicker.setContext(permissionManager);
    }

    @Override
    public void setFocusable(boolean flag) {
        // Also applied to the text field, so disabling focus on the composer covers its input.
        super.setFocusable(flag);
        ((IconedEditText) views.messageInput).setFocusable(flag);
    }

    public void setSubmitMessageListener(SubmitMessageListener listener) {
        // Rejects null, so `submitListener` is never null.
        Preconditions.checkNotNull(listener, "SubmitMessageListener must be not nul!");
        submitListener = listener;
    }

    @Override
    public void setup(Entity entity, int unused) {
        attachmentPicker.setup(entity, unused);
    }

    public void setUserCanSendMessages(Boolean canSendMessages) {
        // Does nothing unless the value changes.
        if (this.canSendMessages != canSendMessages) {
            this.canSendMessages = canSendMessages;
            updateButtonsState();
            ((IconedEditText) views.messageInput).setText("");
            AttachmentsView attachmentsView = (AttachmentsView) views.attachmentsView;
            attachmentsView.attachments.clear();
            // Empties the list in place and rebuilds, which hides the attachment container.
            attachmentsView.refreshViews(attachmentsView.attachments);
            // Runs again after clearing so the attach button reflects the now empty list.
            updateButtonsState();

            ((IconedEditText) views.messageInput).setEnabled(this.canSendMessages);
            ((LinearLayout) views.inputContainer).setBackgroundResource(this.canSendMessages ? R.color.white : R.color.transparent30);
            ((IconedEditText) views.messageInput).setHint(this.canSendMessages ? R.string.input_message_hint : R.string.input_message_not_active_chat_hint);
        }
    }

    /**
     * The submitted value is wrapped as a `StringHolder` before `handle` receives it.
     */
    public final class SubmitTextHandler extends FormSubmitHandler {


        public SubmitTextHandler(ValueTransformer bindingResult, SubmitErrorHandler errorHandler) {
            super(bindingResult, new ValueWrapper(StringHolder.class), errorHandler);
        }

        @Override
        public final void handle(Object value) {
            String text = ((StringHolder) value).getValue();
            // Passes the `AttachmentsView`'s own list, not a copy; this handler clears neither the
            // text nor the attachments.
            submitListener.onSubmit(InputMessageView.this, text, ((AttachmentsView) views.attachmentsView).getAttachments());
            ((ErrorTextView) views.errorText).clear();
            updateButtonsState();
        }
    }

    public final class InputTextWatcher extends SimpleTextWatcher {
        @Override
        public final void afterTextChanged(Editable editable) {
            updateButtonsState();
        }
    }

    public final class AttachmentsChangeListener implements DismissCallback {
        @Override
        public final void onDismiss() {
            updateButtonsState();
        }
    }
}
