/*
 * Starts one JDK HttpServer on a loopback port for the whole class and points the app at it
 * through the server-url system property. The handler reads the request frame and decodes it with
 * the client's own MessageChannel.readMessage into received. It answers with whatever answer
 * currently holds, framed the same way and reusing the request's id. Each test sets answer, sends
 * through the application's messenger with a RecordingListener, and waits on the listener's latch.
 * It then checks what the server received and what reached the listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.elvonix.messaging.ErrorResponse;
import com.elvonix.messaging.MessageImpl;
import com.sun.net.httpserver.HttpServer;
import com.welrotec.android.transport.messenger.EmptySendListener;
import com.welrotec.dbo.client.protocol.test.EchoMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import ru.belnovia.dbo.client.android.AndroidApplication;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;


/**
 * A request sent through MessengerImpl, ObjectExchangeClient and HttpRequestExecutor reaches a
 * loopback server framed as the client's own reader expects, and the server's answer reaches the
 * send listener.
 */
@RunWith(HessianSandboxRunner.class)
public class MessengerTransportTest {

    private static final ParserFactory serializer = new ParserFactory();
    private static HttpServer server;
    /**
     * Protocol version taken from the app configuration in send. The handler uses it both to
     * decode the request and to write the reply header, so it is set before any request goes out.
     */
    private static volatile String version;
    /**
     * These fields are written on the server's thread and read on the test thread, hence volatile.
     */
    private static volatile Message received;
    private static volatile Object answer;

    /** The app's messenger is pointed at this loopback server through the server-url setting. */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("http.agent", "test");
        // Port 0 picks a free port, and backlog 0 leaves the queue size to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            DataInputStream in = new DataInputStream(exchange.getRequestBody());
            // Request frame: a 4-byte big-endian length from readInt, then exactly that many
            // packet bytes.
            byte[] packet = new byte[in.readInt()];
            in.readFully(packet);
            received = MessageChannel.readMessage(new ByteArrayInputStream(packet), serializer, version, true);

            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // Reply packet: the version length byte, the version bytes, then the serialized answer
            // wrapped in a message that reuses the received message's id.
            byte[] versionBytes = version.getBytes(StandardCharsets.UTF_8);
            reply.write(versionBytes.length);
            reply.write(versionBytes);
            serializer.serialize(reply, new MessageImpl(((MessageImpl) received).getId(), answer));
            // The content length is the packet size plus the 4-byte length prefix written in front
            // of it.
            exchange.sendResponseHeaders(200, reply.size() + 4);
            try (OutputStream out = exchange.getResponseBody()) {
                new DataOutputStream(out).writeInt(reply.size());
                reply.writeTo(out);
            }
        });
        server.start();
        // Set only after start, when the port actually bound is known.
        System.setProperty("server-url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        // System properties live for the whole JVM, so the address is cleared for test classes
        // that run later.
        System.clearProperty("server-url");
        server.stop(0);
    }

    @Test
    public void responseReachesOnSuccess() throws Exception {
        answer = new EchoMessage(false, "pong");
        RecordingListener listener = send(new EchoMessage(true, "ping"));

        assertEquals("ping", ((EchoMessage) received.getPayload()).getString());
                assertEquals("pong", ((EchoMessage) listener.response).getString());
        assertNull(listener.error);
    }

    @Test
    public void errorResponseReachesOnError() throws Exception {
        answer = new ErrorResponse("ACCOUNT_LOCKED", "remote-7", "Account is locked", false);
        RecordingListener listener = send(new EchoMessage(true, "ping"));

        assertNull(listener.response);
        // An ErrorResponse answer reaches onError as a RemoteErrorException carrying the
        // response's code, id and message.
        RemoteErrorException error = (RemoteErrorException) listener.error;
        assertEquals("ACCOUNT_LOCKED", error.getErrorCode());
        assertEquals("remote-7", error.getId());
        assertEquals("Account is locked", error.getMessage());
    }

    private RecordingListener send(Object request) throws InterruptedException {
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        // Read before sending, so the server decodes with the same version the client writes.
        version = application.getConfiguration().getProtocolVersion();
        Messenger messenger = application.messenger;

        RecordingListener listener = new RecordingListener();
        messenger.sendWithDefaults(request, listener);
        // Waits up to 10 seconds for onFinish. A timeout fails the test instead of letting it
        // hang.
        assertTrue(listener.finished.await(10, TimeUnit.SECONDS));
        return listener;
    }

    /**
     * The test reads response and error only after onFinish has counted the latch down, so they
     * are expected to be set by then. Both stay null when the matching callback never runs.
     */
    private static final class RecordingListener extends EmptySendListener<Object, Object> {
        final CountDownLatch finished = new CountDownLatch(1);
        volatile Object response;
        volatile Throwable error;

        @Override
        public void onSuccess(Object response) {
            this.response = response;
        }

        @Override
        public void onError(Object request, Throwable error) {
            this.error = error;
        }

        @Override
        public void onFinish(boolean success) {
            finished.countDown();
        }
    }
}
