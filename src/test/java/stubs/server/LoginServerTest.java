package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elvonix.messaging.ErrorResponse;
import com.elvonix.messaging.MessageImpl;
import com.welrotec.dbo.client.protocol.operation.ActionDataMto;
import com.welrotec.dbo.client.protocol.operation.ExecuteOperationRequest;
import com.welrotec.dbo.client.protocol.operation.ExecuteOperationResponse;
import com.welrotec.dbo.client.protocol.operation.OperationDataMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.StartOperationResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ru.belnovia.dbo.client.protocol.Errors;
import ru.belnovia.dbo.client.protocol.user.LoginOperation;
import ru.belnovia.dbo.client.protocol.user.UserSessionInfoRequest;
import ru.belnovia.dbo.client.protocol.user.UserSessionInfoResponse;
import unnamed.Message;
import unnamed.ParserFactory;
import unnamed.Serializer;

/** The login operation against the bank's server stand-in on loopback, in the app's own wire format. */
public class LoginServerTest {

    private static final String VERSION = "1.0";

    private final Serializer serializer = new ParserFactory();
    private final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = BankServer.start(0, Paths.get("stubs/bank-data.json"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void seededPasswordCompletesLoginAndOpensTheSession() throws Exception {
        OperationMetaMto step = startLogin();
        assertEquals(LoginOperation.LOGIN_PASSWORD_STEP_HINT, step.getHint());
        for (String id : new String[] {"loginType", "login", "phone", "password"}) {
            assertNotNull(id, step.findParameter(id));
        }
        assertNotNull(step.findAction("next"));

        OperationMetaMto end = submitPassword(step, server.data.customer().password);

        assertTrue(end.isCompleted());
        assertEquals(Boolean.TRUE, end.findParameter(LoginOperation.RESULT_PARAMETER).getValue());
        UserSessionInfoResponse info = (UserSessionInfoResponse) send(new UserSessionInfoRequest());
        assertEquals(server.data.customer().fio, info.getUserSessionInfo().getFio());
        assertEquals(server.data.customer().login, info.getUserSessionInfo().getLogin());
    }

    @Test
    public void wrongPasswordGivesTheStepBackWithItsError() throws Exception {
        OperationMetaMto step = submitPassword(startLogin(), "wrong");

        assertFalse(step.isCompleted());
        assertEquals(LoginOperation.LOGIN_PASSWORD_STEP_ID, step.getStepId());
        assertEquals("password", step.getMessages()[0].getParameterId());
        ErrorResponse error = (ErrorResponse) send(new UserSessionInfoRequest());
        assertEquals(Errors.INVALID_SESSION.name(), error.getType());
    }

    private OperationMetaMto startLogin() throws Exception {
        return ((StartOperationResponse) send(LoginOperation.create("device-1", false, false, false, false).request())).getMeta();
    }

    private OperationMetaMto submitPassword(OperationMetaMto step, String password) throws Exception {
        OperationDataMto data = step.newOperationData();
        data.findParameter("login").setValue(server.data.customer().login);
        data.findParameter("password").setValue(password);
        data.setAction(new ActionDataMto("next"));
        return ((ExecuteOperationResponse) send(new ExecuteOperationRequest(data))).getMeta();
    }

    private Object send(Object request) throws Exception {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(VERSION.length());
        packet.write(VERSION.getBytes(StandardCharsets.UTF_8));
        serializer.serialize(packet, new MessageImpl("none", request));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        new DataOutputStream(body).writeInt(packet.size());
        packet.writeTo(body);
        HttpResponse<byte[]> response = http.send(HttpRequest.newBuilder(URI.create(server.url()))
                .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build(), HttpResponse.BodyHandlers.ofByteArray());
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(response.body()));
        byte[] answer = in.readNBytes(in.readInt());
        assertEquals(VERSION, new String(answer, 1, answer[0], StandardCharsets.UTF_8));
        return ((Message) serializer.deserialize(new ByteArrayInputStream(answer, 1 + answer[0], answer.length))).getPayload();
    }
}
