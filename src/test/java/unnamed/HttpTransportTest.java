package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvonix.messaging.ErrorResponse;
import com.elvonix.messaging.MessageImpl;
import com.sun.net.httpserver.HttpServer;
import com.welrotec.dbo.client.protocol.test.EchoMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import ru.belnovia.dbo.client.protocol.Errors;

/**
 * A message written to a MessageChannel goes through HttpRequestExecutor to a loopback server
 * framed as the client's own reader expects, and the server's answer is read back the way
 * ObjectExchangeClient.callServer reads it.
 */
@RunWith(HessianSandboxRunner.class)
public class HttpTransportTest {

    private static final String VERSION = "test-protocol-1";

    private final ParserFactory serializer = new ParserFactory();
    private HttpServer server;
    private volatile Message received;
    private volatile String receivedProtocolVersion;
    private volatile Object answer;

    @Before
    public void startServer() throws Exception {
        System.setProperty("http.agent", "test");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            receivedProtocolVersion = exchange.getRequestHeaders().getFirst("mb-protocol-version");
            DataInputStream in = new DataInputStream(exchange.getRequestBody());
            byte[] packet = new byte[in.readInt()];
            in.readFully(packet);
            received = MessageChannel.readMessage(new ByteArrayInputStream(packet), serializer, VERSION, true);

            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] version = VERSION.getBytes(StandardCharsets.UTF_8);
            reply.write(version.length);
            reply.write(version);
            serializer.serialize(reply, new MessageImpl(((MessageImpl) received).getId(), answer));
            exchange.sendResponseHeaders(200, reply.size() + 4);
            try (OutputStream out = exchange.getResponseBody()) {
                new DataOutputStream(out).writeInt(reply.size());
                reply.writeTo(out);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void requestArrivesFramedAndResponseIsRead() throws Exception {
        answer = new EchoMessage(false, "pong");
        Object payload = exchange(new EchoMessage(true, "ping"));

        assertEquals("ping", ((EchoMessage) received.getPayload()).getString());
        assertEquals("client-1", ((MessageImpl) received).getId());
        assertEquals(VERSION, receivedProtocolVersion);
        assertEquals("pong", ((EchoMessage) payload).getString());
    }

    @Test
    public void errorResponseMapsToRemoteError() throws Exception {
        answer = new ErrorResponse(Errors.INVALID_SESSION.name(), "remote-7", "Session expired", false);
        Object payload = exchange(new EchoMessage(true, "ping"));

        RemoteErrorException error = ViewFinder.toErrorResult((ErrorResponse) payload);
        assertTrue(error instanceof BusinessErrorException);
        assertEquals("remote-7", error.getId());
        assertEquals("Session expired", error.getMessage());
        assertTrue(ViewFinder.isInvalidSessionError(error));
        assertFalse(ViewFinder.isInvalidSessionError(ViewFinder.toErrorResult(new ErrorResponse("ACCOUNT_LOCKED", "remote-8", "Locked", true))));
    }

    /**
     * The steps of ObjectExchangeClient.buildRequestConfig and callServer, which can't be built
     * yet: MessengerImpl, which it names, needs AndroidApplication.
     */
    private Object exchange(Object request) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MessageConnector connector = new MessageConnector(RuntimeEnvironment.getApplication(), new OkHttpClient(), url, VERSION, false);
        MessageImpl message = new MessageImpl("none", request);
        message.setId("client-1");
        MessageChannel channel = new MessageChannel();
        channel.connection = connector.openConnection();
        channel.serializer = serializer;
        channel.version = VERSION;
        channel.ready = true;
        channel.maxPacketSize = 31457280;
        try {
            channel.writeMessage(message);
            byte[] packet = channel.readPacket();
            Stopwatch stopwatch = new Stopwatch();
            return ViewFinder.decompressPayload(MessageChannel.readMessage(new ByteArrayInputStream(packet), serializer, VERSION, true), serializer, stopwatch).getPayload();
        } finally {
            channel.close();
        }
    }
}
