/*
 * Queued task that restarts the controller's request for one key. execute checks the thread,
 * cancels and clears any pending future, and resets the tracker. Only if the controller still
 * matches the key does it build, apply and announce a new request from the stored options and
 * listener. A key that no longer matches still gets the reset but no request.
 */
package unnamed;

public final class SessionRefreshTask implements TaskQueue.Task {
    public final ImageRequest controller;

    public final String key;

    public final RequestOptions options;

    public final ResultListener listener;

    public SessionRefreshTask(
            ImageRequest controller,
            String key,
            RequestOptions options,
            ResultListener listener
    ) {
        this.controller = controller;
        this.key = key;
        this.options = options;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        ImageRequest controller = this.controller;
        ThreadCheck.check();

        FutureException future = controller.pending;
        if (future != null) {
            future.cancel();
            controller.pending = null;
        }

        controller.tracker.reset();

        String key = this.key;
        if (controller.matchesKey(key)) {
            controller.apply(controller.createRequest(key, this.options, this.listener).build());
            controller.notifyChanged();
        }

    }

}
