/*
 * Builds a batch of two requests, "bad" then "good", over a messenger that answers synchronously
 * and throws on "bad", each answer going into a KeyedValueStore slot, and runs it with failFast
 * off and at its default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * A batch sends its requests in turn; a failing request stops it unless failFast is off, and then
 * only that request's slot stays empty (the operation frame fetches its value lists this way).
 */
public class RequestBatchTest {

    /** Answers each request with its text, and fails on "bad". */
    private static final class EchoMessenger implements Messenger {
        /**
         * Only sendAndWait is expected to be used; the other two paths fail the test if reached.
         */
        @Override
        public void send(Object request, SendListener sendListener, CachedEntry sendParams) {
            throw new AssertionError();
        }

        @Override
        public <T> T sendAndWait(Object request, CachedEntry sendParams) {
            if ("bad".equals(request)) {
                throw new IllegalStateException("list failed");
            }
            // Unchecked cast: the caller receives the string as whatever type it asks for.
            return (T) ("answer " + request);
        }

        @Override
        public void sendWithDefaults(Object request, SendListener sendListener) {
            throw new AssertionError();
        }
    }

    private static RequestBuilder builder(KeyedValueStore store) {
        RequestBuilder builder = new RequestBuilder(new EchoMessenger());
        // "bad" is added before "good", so the failure comes before the second request is sent.
        for (String request : new String[] {"bad", "good"}) {
            builder.add(request);
            // current is the request just added; its response slot is the store entry expected
            // under the same key, where its answer lands.
            builder.current.responseSlot = store.expect(request);
        }
        return builder;
    }

    @Test
    public void failureSkipsOnlyItsSlotWhenFailFastIsOff() {
        KeyedValueStore store = new KeyedValueStore();
        RequestBuilder builder = builder(store);
        builder.failFast = false;

        builder.build().execute();

        // The failed request leaves its slot empty, while the later one is still filled.
        assertNull(store.get("bad"));
        assertEquals("answer good", store.get("good"));
    }

    @Test
    public void failureStopsTheBatchByDefault() {
        KeyedValueStore store = new KeyedValueStore();
        try {
            // By default the IllegalStateException from "bad" propagates out of execute.
            builder(store).build().execute();
            fail();
        } catch (IllegalStateException expected) {
            // The batch stopped before "good", so its slot never got a value.
            assertNull(store.get("good"));
        }
    }
}
