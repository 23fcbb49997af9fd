/*
 * Base for flows backed by a channel. Subclasses supply collectTo, and collect runs a collect
 * block under a continuation tied to the caller's context, passing any suspension straight
 * through. The context, capacity and overflow policy are fixed at construction and reported by
 * toString.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChannelFlow<T> implements Flow {

    public final Events context;

    public final int capacity;

    public final BufferOverflow onBufferOverflow;

    public ChannelFlow(Events context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public abstract Object collectTo(ChannelCollector<? super T> channelCollector, Continuation<? super Unit> continuation);

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        CollectBlock collectBlock = new CollectBlock(flowCollector, (ChannelFlow<Object>) this, null);
        ScopeContinuation scopeContinuation = new ScopeContinuation(continuation, continuation.getContext());
        Object collectWithContextUndispatched = ClassUtils.callSafely(scopeContinuation, scopeContinuation, collectBlock);
        // A suspended result is handed back as the suspension marker so the caller is resumed
        // later; any other result means collection finished, and Unit is returned.
        if (collectWithContextUndispatched == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectWithContextUndispatched;
        }
        return Unit.INSTANCE;
    }

    /**
     * Lists only the settings that differ from the defaults. The empty context, a capacity of -3
     * and the SUSPEND policy are all left out, so a flow using every default shows just its class
     * name in brackets.
     */
    public String toString() {
        ArrayList arrayList = new ArrayList(4);
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        Events events = this.context;
        if (events != emptyContext) {
            arrayList.add("context=" + events);
        }
        int i = this.capacity;
        if (i != -3) {
            arrayList.add("capacity=" + i);
        }
        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        BufferOverflow bufferOverflow2 = this.onBufferOverflow;
        if (bufferOverflow2 != bufferOverflow) {
            arrayList.add("onBufferOverflow=" + bufferOverflow2);
        }
        return DefaultViewAnimationHandler.join(new StringBuilder().append(getClass().getSimpleName()).append('['), Joiner.joinToString(arrayList, ", ", null, null, null, 62), ']');
    }
}
