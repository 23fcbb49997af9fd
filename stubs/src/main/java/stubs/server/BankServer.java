/*
 * Stands in for the bank's back-end server: speaks the app's own protocol on loopback (HTTP POST of a
 * 4-byte length, the protocol version and a serialized MessageImpl, as MessageChannel writes and reads
 * it), answers each request from the in-memory data seeded from stubs/bank-data.json and drives the
 * server-side operations (login first).
 */
package stubs.server;

import com.elvonix.messaging.CompressedObject;
import com.elvonix.messaging.ErrorResponse;
import com.elvonix.messaging.MessageImpl;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welrotec.dbo.client.protocol.operation.ExecuteOperationRequest;
import com.welrotec.dbo.client.protocol.operation.ExecuteOperationResponse;
import com.welrotec.dbo.client.protocol.operation.StartOperationRequest;
import com.welrotec.dbo.client.protocol.operation.StartOperationResponse;
import com.welrotec.dbo.client.protocol.operation.ValueListRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import ru.belnovia.dbo.client.protocol.Errors;
import ru.belnovia.dbo.client.protocol.push.SendPushTokenRequest;
import ru.belnovia.dbo.client.protocol.user.LogoutOnAllDevicesRequest;
import ru.belnovia.dbo.client.protocol.user.UserSessionInfoRequest;
import ru.belnovia.dbo.client.protocol.user.UserSessionInfoResponse;
import unnamed.ParserFactory;
import unnamed.Serializer;

public final class BankServer {

    public static final String SESSION_COOKIE = "SESSION";
    private static final Pattern SESSION = Pattern.compile("(?:^|[\\[;:\\s])" + SESSION_COOKIE + "=([^;\\s\\],]+)");

    public final BankData data;
    public final Operations operations;
    private final Serializer serializer = new ParserFactory();
    private final Set<String> authorized = ConcurrentHashMap.newKeySet();
    private final HttpServer http;
    /** The protocol version the answers carry; null answers in the client's own (a test sets another). */
    public volatile String protocolVersion;

    private BankServer(BankData data, int port) throws IOException {
        this.data = data;
        this.operations = new Operations(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static BankServer start(int port, Path dataFile) throws IOException {
        BankServer server = new BankServer(BankData.load(dataFile), port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BankServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                Paths.get(args.length > 1 ? args[1] : "stubs/bank-data.json"));
        System.out.println("Bank server stand-in listening on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    void authorize(String session) {
        authorized.add(session);
    }

    void deauthorize(String session) {
        authorized.remove(session);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            DataInputStream in = new DataInputStream(exchange.getRequestBody());
            byte[] packet = new byte[in.readInt()];
            in.readFully(packet);
            int versionLength = packet[0] & 255;
            MessageImpl request = (MessageImpl) serializer.deserialize(
                    new ByteArrayInputStream(packet, 1 + versionLength, packet.length - 1 - versionLength));
            String session = session(exchange, request);
            Object payload;
            try {
                payload = answer(session, request.getPayload());
            } catch (Exception e) {
                payload = error(Errors.UNEXPECTED, String.valueOf(e.getMessage()));
            }
            if ("true".equals(request.getProperty("compress_response")) && !(payload instanceof ErrorResponse)) {
                payload = compress(payload);
            }
            MessageImpl response = new MessageImpl(UUID.randomUUID().toString(), payload);
            response.setCorrelationId(request.getId());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] version = protocolVersion != null ? protocolVersion.getBytes(StandardCharsets.UTF_8)
                    : Arrays.copyOfRange(packet, 1, 1 + versionLength);
            out.write(version.length);
            out.write(version);
            serializer.serialize(out, response);
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/");
            exchange.sendResponseHeaders(200, out.size() + 4);
            DataOutputStream body = new DataOutputStream(exchange.getResponseBody());
            body.writeInt(out.size());
            out.writeTo(body);
            body.flush();
        }
    }

    /**
     * The session is the SESSION cookie (sent by a cookie jar, or in the header the app names
     * "android:project:cookies"), else the device id, else the one session of clients that send neither.
     */
    private static String session(HttpExchange exchange, MessageImpl request) {
        Matcher cookie = SESSION.matcher(exchange.getRequestHeaders().values().toString());
        if (cookie.find()) {
            return cookie.group(1);
        }
        Object device = request.getProperty("DEVICE_ID");
        return device != null ? "device-" + device : "default";
    }

    private Object answer(String session, Object request) throws Exception {
        boolean loggedIn = authorized.contains(session);
        if (request instanceof StartOperationRequest) {
            StartOperationRequest start = (StartOperationRequest) request;
            return loggedIn || Operations.LOGIN.equals(start.getOperationId())
                    ? new StartOperationResponse(operations.start(session, start))
                    : invalidSession();
        }
        if (request instanceof ExecuteOperationRequest) {
            return new ExecuteOperationResponse(operations.execute(session, ((ExecuteOperationRequest) request).getData()));
        }
        if (request instanceof ValueListRequest) {
            return operations.values((ValueListRequest) request);
        }
        if (!loggedIn && !data.seed.guestRequests.contains(request.getClass().getName())) {
            return invalidSession();
        }
        if (request instanceof UserSessionInfoRequest) {
            return new UserSessionInfoResponse(data.sessionInfo());
        }
        if (request instanceof SendPushTokenRequest) {
            data.pushToken = ((SendPushTokenRequest) request).getToken();
            return null;
        }
        if (request instanceof ru.belnovia.dbo.client.protocol.ott.GetOttLoginUrlRequest) {
            // A link that signs this session into the web bank once.
            return new ru.belnovia.dbo.client.protocol.ott.GetOttLoginUrlResponse(url() + "ott-login?token=" + UUID.randomUUID());
        }
        if (request instanceof ru.belnovia.dbo.client.protocol.advertising.SaveAdvertisingEventRequest) {
            // Shows of advertising are the bank's statistics, of which the stand-in keeps none.
            return null;
        }
        if (request instanceof LogoutOnAllDevicesRequest) {
            // Every session of the customer ends, this one with them.
            authorized.clear();
            return null;
        }
        return data.answer(request);
    }

    private static ErrorResponse invalidSession() {
        return error(Errors.INVALID_SESSION, "Session is not authorized");
    }

    static ErrorResponse error(Errors type, String message) {
        return new ErrorResponse(type.name(), UUID.randomUUID().toString(), message, type == Errors.UNEXPECTED);
    }

    private CompressedObject compress(Object payload) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            serializer.serialize(gzip, payload);
        }
        CompressedObject compressed = new CompressedObject();
        BankData.set(compressed, "method", "gzip");
        BankData.set(compressed, "data", bytes.toByteArray());
        return compressed;
    }
}
