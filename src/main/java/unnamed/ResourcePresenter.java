package unnamed;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.content.Context;

import com.welrotec.dbo.client.protocol.resource.ResourceMto;

public final class ResourcePresenter implements RequestSender {

    public final ResourceOpener presenter;

    @TypedExtraAnnotation
    private Messenger messenger;

    public final Setting progress;

    /**
     * progress is null-checked before it is stored or handed to the opener.
     */
    public ResourcePresenter(Setting progress) {
        d31.n(progress, "progress must be not null!");
        this.progress = progress;
        presenter = new ResourceOpener(progress);
        // Injection runs last. messenger is set only here, and submit depends on it.
        InjectionHelper.injectInstance(this, ResourcePresenter.class, this);
    }

    @Override
    public void send(Object request) {
        d31.n(request, "request must be not null!");

        messenger.sendWithDefaults(request, CallbackFactory.create(new ResourceCallback(), this, progress));
    }


    public static final class ResourceCallback extends AbstractWeakSendListener {

        @Override
        public final void onSuccess(Object target, Object value) {

            ResourcePresenter owner = (ResourcePresenter) target;
            ResourceMto resource = (ResourceMto) value;

            ResourceOpener photoPresenter = owner.presenter;
            // A non-null resource is opened through an OpenTask run by ViewUtils.executeTask. A
            // null resource shows a fixed message instead.
            if (resource != null) {
                ResourceOpener.OpenTask task = photoPresenter.new OpenTask(resource);
                ViewUtils.executeTask(task, new ResourceMto[]{resource});
            } else {
                Context context = photoPresenter.host.getContext();
                // The message is skipped when the host no longer has a context.
                if (context != null) {
                    AlertDialogHelper.showMessage(context, 2131886876);
                }
            }
        }
    }
}
