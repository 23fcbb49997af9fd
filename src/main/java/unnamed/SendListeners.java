/*
 * Composite fans each lifecycle callback out first to one delegate and then to a fixed list of
 * decorators. isCancelled and cancel go only to the delegate. The constructor copies the decorator
 * list, so later changes to the caller's list are not seen.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Send listeners that combine other listeners.
 */
public final class SendListeners {

    /**
     * The private constructor means this class only holds nested types and is never instantiated.
     */
    private SendListeners() {
    }

    /**
     * Passes every callback to the delegate and then to each decorator in order; cancellation is
     * the delegate's.
     */
    public static final class Composite<I, O> implements SendListener<I, O> {

        public final SendListener<I, O> delegate;
        public final List<SendListener<I, O>> decorators;

        public Composite(SendListener<I, O> delegate, List<? extends SendListener<I, O>> decorators) {
            // A null delegate or a null list fails here. Null elements inside the list are not
            // checked and would fail at the first callback.
            Preconditions.checkNotNull(delegate, "delegate must be not null!");
            Preconditions.checkNotNull(decorators, "decorators must be not null!");
            this.delegate = delegate;
            this.decorators = new ArrayList<>(decorators);
        }

        @Override
        public void onStart() {
            delegate.onStart();
            // The delegate always goes first. An exception from the delegate or from any decorator
            // stops the remaining decorators from being called.
            for (SendListener<I, O> decorator : decorators) {
                decorator.onStart();
            }
        }

        @Override
        public void onSuccess(O result) {
            delegate.onSuccess(result);
            for (SendListener<I, O> decorator : decorators) {
                decorator.onSuccess(result);
            }
        }

        @Override
        public void onError(I request, Throwable e) {
            delegate.onError(request, e);
            for (SendListener<I, O> decorator : decorators) {
                decorator.onError(request, e);
            }
        }

        @Override
        public void onCancel() {
            delegate.onCancel();
            for (SendListener<I, O> decorator : decorators) {
                decorator.onCancel();
            }
        }

        @Override
        public void onFinish(boolean isStopped) {
            // The flag is passed through unchanged to the delegate and every decorator.
            delegate.onFinish(isStopped);
            for (SendListener<I, O> decorator : decorators) {
                decorator.onFinish(isStopped);
            }
        }

        @Override
        public boolean isCancelled() {
            // Decorators are never asked; only the delegate decides whether the send is cancelled.
            return delegate.isCancelled();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }
    }
}
