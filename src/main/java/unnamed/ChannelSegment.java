/*
 * Holds one segment of a channel's slot list, keeping each slot's element and state side by side
 * in one atomic array. cleanSlot settles a slot by reading its state in a loop: a live waiter is
 * swapped for a resumed marker through casState, the element is cleared, and for sender slots the
 * dropped element goes to the channel's undelivered-element handler, with any handler exception
 * reported through Dispatcher. Only receiver slots won by that swap move the channel head, through
 * onSlotProcessed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment<E> extends Segment2<ChannelSegment<E>> {
    public final Channel<E> channel;
    /**
     * Slot i keeps its element at cell 2*i and its state at cell 2*i+1, so the array has twice
     * SEGMENT_SIZE cells.
     */
    public final AtomicReferenceArray cells;

    public ChannelSegment(long id, ChannelSegment<E> prev, Channel<E> channel, int pointers) {
        super(id, prev, pointers);
        this.channel = channel;
        this.cells = new AtomicReferenceArray<>(ChannelConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final int getMaxSlots() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    @Override
    public final void cleanSlot(int index, Events context) {
        int segSize = ChannelConstants.SEGMENT_SIZE;
        // indices past the segment size address the sender half
        boolean isSender = index >= segSize;
        if (isSender) {
            // Example: index SEGMENT_SIZE+3 becomes sender slot 3, whose element is cell 6 and
            // whose state is cell 7.
            index -= segSize;
        }

        // The element is read once before the loop, so the undelivered handler still gets it after
        // the slot has been cleared.
        Object element = cells.get(index * 2);

        while (true) {
            Object state = getState(index);
            Channel<E> channel = this.channel;
            if (!(state instanceof Waiter) && !(state instanceof ReceiverWaiter)) {
                if (state != ChannelConstants.STATE_RESUMED_SENDER && state != ChannelConstants.STATE_RESUMED_RECEIVER) {
                    if (state != ChannelConstants.STATE_INTERRUPTED_SEND && state != ChannelConstants.STATE_INTERRUPTED_RCV) {
                        // Cancelled-send and done-receive slots, like a closed channel, leave
                        // nothing to clean; any other state fails fast.
                        if (state != ChannelConstants.STATE_CANCELLED_SEND && state != ChannelConstants.STATE_DONE_RCV) {
                            if (state != ChannelConstants.STATE_CHANNEL_CLOSED) {
                                throw new IllegalStateException(("unexpected state: " + state).toString());
                            }
                            return;
                        }
                        return;
                    }
                    // transient state, read it again
                    continue;
                }
                // An already resumed slot only drops its element reference; the head is not moved
                // on this path.
                lazySetElement(index, null);
                if (isSender) {
                    Intrinsics.checkNotNull(channel);
                    Function1<E, Unit> handler = channel.onUndeliveredElement;
                    if (handler != null) {
                        WrappedRuntimeException2 exception = GeneralUtils.callUndeliveredHandler(handler, element, null);
                        if (exception != null) {
                            Dispatcher.dispatch(context, exception);
                        }
                    }
                }
                return;
            }
            // A live waiter is replaced by the resumed marker of its side; if the swap loses a
            // race, the loop reads the new state and decides again.
            if (casState(index, state, isSender ? ChannelConstants.STATE_RESUMED_SENDER : ChannelConstants.STATE_RESUMED_RECEIVER)) {
                lazySetElement(index, null);
                onSlotProcessed(index, !isSender);
                if (isSender) {
                    Intrinsics.checkNotNull(channel);
                    Function1<E, Unit> handler = channel.onUndeliveredElement;
                    if (handler != null) {
                        WrappedRuntimeException2 exception = GeneralUtils.callUndeliveredHandler(handler, element, null);
                        if (exception != null) {
                            Dispatcher.dispatch(context, exception);
                        }
                    }
                }
                return;
            }
        }
    }

    public final boolean casState(int index, Object expect, Object update) {
        AtomicReferenceArray cells = this.cells;
        boolean success = true;
        int stateIndex = index * 2 + 1;

        // Retries while the cell still holds expect, so only a real change of value makes this
        // return false.
        while (!cells.compareAndSet(stateIndex, expect, update)) {
            if (cells.get(stateIndex) != expect) {
                success = false;
                break;
            }
        }

        return success;
    }

    public final Object getState(int index) {
        return cells.get(index * 2 + 1);
    }

    public final void onSlotProcessed(int index, boolean updateHead) {
        if (updateHead) {
            Channel<E> channel = this.channel;
            Intrinsics.checkNotNull(channel);
            // Global slot position: segment id times SEGMENT_SIZE plus the index, e.g. id 2 and
            // index 5 give 2*SEGMENT_SIZE+5.
            long position = this.id * (long) ChannelConstants.SEGMENT_SIZE + (long) index;
            channel.updateHead(position);
        }

        onSlotCleaned();
    }

    public final void lazySetElement(int index, Object value) {
        // lazySet makes an ordered write without a full fence, which is cheaper than the volatile
        // set that setState uses.
        cells.lazySet(index * 2, value);
    }

    public final void setState(int index, Object state) {
        cells.set(index * 2 + 1, state);
    }
}
