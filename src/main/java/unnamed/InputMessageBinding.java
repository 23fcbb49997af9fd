/*
 * View binding for the chat message input layout. inflate attaches the layout into the given
 * parent, then looks up the six required views one after another. The first missing view stops the
 * chain, and its resource name goes into the thrown exception. A complete lookup returns a binding
 * whose root is the parent itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;

/**
 * Привязка разметки поля ввода сообщения чата. Разметка вливается в переданного родителя, поэтому
 * корнем привязки служит он.
 */
public final class InputMessageBinding {

    public final ViewGroup root;

    public final View attachButton;

    public final View attachmentsView;

    public final View errorText;

    public final View inputContainer;

    public final View messageInput;

    public final View sendButton;

    public InputMessageBinding(ViewGroup root, View attachButton, View attachmentsView, View errorText,
            View inputContainer, View messageInput, View sendButton) {
        this.root = root;
        this.attachButton = attachButton;
        this.attachmentsView = attachmentsView;
        this.errorText = errorText;
        this.inputContainer = inputContainer;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
    }

    /**
     * The parent passed to inflate, which the layout was attached into.
     */
    public ViewGroup getRoot() {
        return root;
    }

    /**
     * The exception names the first view that is missing.
     */
    public static InputMessageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails before inflating, since the layout has nowhere to attach.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this form of inflate attaches the layout to parent, so the
        // returned view is parent and is not kept.
        inflater.inflate(R.layout.input_message_view, parent);
        // missingId is set before each lookup, so when one fails it holds that view's id. For
        // example, with errorText absent the chain stops at R.id.errorText and the message names
        // it.
        int missingId = R.id.attach;
        View attachButton = parent.findViewById(missingId);
        if (attachButton != null) {
            missingId = R.id.attachments;
            View attachmentsView = parent.findViewById(missingId);
            if (attachmentsView != null) {
                missingId = R.id.errorText;
                View errorText = parent.findViewById(missingId);
                if (errorText != null) {
                    missingId = R.id.container;
                    View inputContainer = parent.findViewById(missingId);
                    if (inputContainer != null) {
                        missingId = R.id.messageText;
                        View messageInput = parent.findViewById(missingId);
                        if (messageInput != null) {
                            missingId = R.id.send;
                            View sendButton = parent.findViewById(missingId);
                            if (sendButton != null) {
                                return new InputMessageBinding(parent, attachButton, attachmentsView, errorText,
                                        inputContainer, messageInput, sendButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form.
        String resourceName = parent.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
