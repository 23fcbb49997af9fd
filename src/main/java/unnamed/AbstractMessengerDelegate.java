package unnamed;

import com.google.common.base.Preconditions;

/**
 * Abstract messenger that holds a delegate messenger object.
 */
public abstract class AbstractMessengerDelegate implements Messenger {
    /**
     * The wrapped messenger; never null once constructed.
     */
    public final Messenger delegate;

    public AbstractMessengerDelegate(Messenger delegate) {
        Preconditions.checkNotNull(delegate, "messenger delegate must be not null!");
        this.delegate = delegate;
    }
}
