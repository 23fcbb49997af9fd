/*
 * Runs a retry flow for a push whose full content must be fetched. onCreate checks the inflated
 * view for every child the binding needs before it injects the extras and starts the request. The
 * static helpers give PushMessageListener access to the activity's private message and dispatcher.
 * The response callback finishes the screen on a null result and opens the event otherwise, while
 * an error reveals the negative button.
 */
package ru.belnovia.dbo.client.android.push.firebase;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.ButtonBarLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.push.GetPushMessageRequest;
import ru.belnovia.dbo.client.protocol.push.PushMessageMto;

import unnamed.CallbackFactory;
import unnamed.ClickActionHandler;
import unnamed.ClickDispatcher;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.ActivityStateChecker;
import unnamed.RemoteErrorException;
import unnamed.Messenger;
import unnamed.PushMessageDispatcher;
import unnamed.PushMessage;
import unnamed.RetryMessageBinding;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

/**
 * Push retry screen. Shows the push message text, requests the full push message
 * by its id and opens the corresponding push event.
 */
public final class RetryPushMessageActivity extends Activity {

    public static final int DEFAULT_STATE = 0;

    public RetryMessageBinding binding;

    @TypedExtraAnnotation
    private Messenger messenger;
    @TypedExtraAnnotation
    private PushMessageDispatcher pushEventRegistry;
    @Inject
    private PushMessage message;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558766, null, false);
        // missingId tracks the view currently being checked, so a failed lookup reports that
        // view's resource name in the NullPointerException at the end.
        int missingId = R.id.buttonPanel;
        if ((ButtonBarLayout) ViewFinder.findViewByIdRecursive(R.id.buttonPanel, view) != null) {
            missingId = 2131361983;
            CustomStateButton positiveButton = (CustomStateButton) ViewFinder.findViewByIdRecursive(2131361983, view);
            if (positiveButton != null) {
                missingId = 2131362422;
                CustomStateTextView messageText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362422, view);
                if (messageText != null) {
                    // The root view itself is the progress panel; it is passed twice to the
                    // binding and becomes the content view.
                    ProgressPanel progressPanel = (ProgressPanel) view;
                    missingId = 2131362631;
                    CustomStateButton negativeButton = (CustomStateButton) ViewFinder.findViewByIdRecursive(2131362631, view);
                    if (negativeButton != null) {
                        missingId = R.id.spacer;
                        if ((Space) ViewFinder.findViewByIdRecursive(R.id.spacer, view) != null) {
                            binding = new RetryMessageBinding(progressPanel, positiveButton, messageText, progressPanel, negativeButton);
                            setContentView(progressPanel);

                            // Injection happens after setContentView and before the message field
                            // is read below.
                            InjectionHelper.injectInstance(this, RetryPushMessageActivity.class, this);

                            binding.positiveButton.setOnClickListener(new ClickDispatcher(9, this));
                            binding.negativeButton.setOnClickListener(new ClickActionHandler(6, this));

                            PushMessage message = this.message;
                            // Without an injected message there is no id to request, so the screen
                            // closes at once.
                            if (message != null) {
                                binding.messageText.setText(message.getText());
                                requestPushMessage();
                            } else {
                                finish();
                            }
                            // Returning here skips the exception that is thrown for a missing
                            // view.
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void requestPushMessage() {
        // Expects message to be non-null for getId. CallbackFactory receives the new listener,
        // this activity and the progress panel.
        messenger.sendWithDefaults(new GetPushMessageRequest(message.getId()), CallbackFactory.create(new PushMessageListener(), this, binding.progressPanel));
    }

    public static PushMessage getMessage(RetryPushMessageActivity activity) {
        return activity.message;
    }

    public static void openPushEvent(RetryPushMessageActivity activity, PushMessageMto messageMto, PushMessage pushMessage) {
        // A response that arrives after the activity is gone is dropped, so no event opens from a
        // closed screen.
        if (ActivityStateChecker.isAlive(activity)) {
            activity.pushEventRegistry.dispatch(activity, messageMto, pushMessage, false);
            activity.finish();
        }
    }

    public static final class PushMessageListener extends AbstractWeakSendListener<RetryPushMessageActivity, GetPushMessageRequest, PushMessageMto> {

        @Override
        public final void onSuccess(RetryPushMessageActivity activity, PushMessageMto result) {
            // A null result closes the screen without dispatching anything.
            if (result == null) {
                activity.finish();
            } else {
                openPushEvent(activity, result, getMessage(activity));
            }
        }

        @Override
        public final void onError(RetryPushMessageActivity activity, GetPushMessageRequest request, Throwable error) {
            boolean remoteError = error instanceof RemoteErrorException;
            // Any failure shows the negative button, whose click handler was set in onCreate.
            ViewUtils.setVisibleOrGone(true, activity.binding.negativeButton);
        }

    }

}
