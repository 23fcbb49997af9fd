/*
 * Callback given a picked resource: it appends the resource to the input view's attachments and
 * refreshes the buttons.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.resource.ResourceMto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.belnovia.dbo.client.android.ui.messages.chat.AttachmentsView;
import ru.belnovia.dbo.client.android.ui.messages.chat.InputMessageView;

/**
 * Adds the picked file to the message's attachments.
 */
public final class PickerListener implements Function1<Object, Unit> {

    public final InputMessageView view;

    public PickerListener(InputMessageView view) {
        this.view = view;
    }

    @Override
    public final Unit invoke(Object resource) {
        // The holder's field is cast, so it must be an AttachmentsView.
        AttachmentsView attachmentsView = (AttachmentsView) view.views.attachmentsView;
        // The argument must be a ResourceMto, or the cast throws.
        attachmentsView.attachments.add((ResourceMto) resource);
        attachmentsView.addAttachmentView((ResourceMto) resource);
        // Runs last, so the button state sees the new attachment.
        view.updateButtonsState();
        return Unit.INSTANCE;
    }
}
