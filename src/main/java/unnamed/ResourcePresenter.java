/*
 * Sends a request through an injected messenger and handles the reply. A non-null resource is
 * loaded by a LoadResourcesTask on the ProgressState built from progress, while a null one shows a
 * message dialog if that state still has a context. The same progress object also goes to
 * CallbackFactory along with the callback.
 */
package unnamed;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.resource.ResourceMto;

public final class ResourcePresenter implements RequestSender {

    public final ProgressState presenter;

    @TypedExtraAnnotation
    private Messenger messenger;

    public final Setting progress;

    public ResourcePresenter(Setting progress) {
        Preconditions.checkNotNull(progress, "progress must be not null!");
        this.progress = progress;
        presenter = new ProgressState(progress);
        // Runs last, after the fields are set; messenger is assigned only by this injection, and
        // send depends on it.
        InjectionHelper.injectInstance(this, ResourcePresenter.class, this);
    }

    @Override
    public void send(Object request) {
        Preconditions.checkNotNull(request, "request must be not null!");

        messenger.sendWithDefaults(request, CallbackFactory.create(new ResourceCallback(), this, progress));
    }


    /**
     * Static, so it holds no reference to a presenter; the presenter arrives as target and is cast
     * back.
     */
    public static final class ResourceCallback extends AbstractWeakSendListener {

        @Override
        public final void onSuccess(Object target, Object value) {

            ResourcePresenter owner = (ResourcePresenter) target;
            ResourceMto resource = (ResourceMto) value;

            ProgressState photoPresenter = owner.presenter;
            if (resource != null) {
                ProgressState.LoadResourcesTask task = new ProgressState.LoadResourcesTask(photoPresenter, StringUtils.createStub(Action.class));
                ViewUtils.executeTask(task, new ResourceMto[]{resource});
            } else {
                Context context = photoPresenter.context;
                if (context != null) {
                    AlertDialogHelper.showMessage(context, 2131886876);
                }
            }
        }
    }
}
