/*
 * Before each test, starts a BankServer on a free port seeded from stubs/bank-data.json, and stops
 * it after the test. The login operation is driven through the app's MessageConnector and
 * MessageChannel. Every exchange goes through send, which opens a new connection per request,
 * writes one message and decodes the single reply packet. startLogin fetches the first step's
 * meta. submitPassword fills the login and password into that step's data and runs its next
 * action. A following session-info request then shows whether the server holds an open session.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import com.elvonix.messaging.ErrorResponse;
import com.elvonix.messaging.MessageImpl;
import com.welrotec.dbo.client.protocol.operation.ActionDataMto;
import com.welrotec.dbo.client.protocol.operation.ExecuteOperationRequest;
import com.welrotec.dbo.client.protocol.operation.ExecuteOperationResponse;
import com.welrotec.dbo.client.protocol.operation.OperationDataMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.StartOperationResponse;

import java.io.ByteArrayInputStream;
import java.nio.file.Paths;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ru.belnovia.dbo.client.protocol.Errors;
import ru.belnovia.dbo.client.protocol.user.LoginOperation;
import ru.belnovia.dbo.client.protocol.user.UserSessionInfoRequest;
import ru.belnovia.dbo.client.protocol.user.UserSessionInfoResponse;
import unnamed.MessageChannel;
import unnamed.MessageConnector;
import unnamed.ParserFactory;
import unnamed.Serializer;

/**
 * The login operation against the bank's server stand-in on loopback, through the app's own connection
 * and message channel.
 */
public class LoginServerTest {

    private static final String VERSION = "1.0";

    private final Serializer serializer = new ParserFactory();
    private BankServer server;
    private MessageConnector connector;
    /**
     * Counter behind the message ids. It is incremented before use, so the first id in a test is
     * client-1 and ids do not repeat within one test.
     */
    private int messages;

    @Before
    public void startServer() throws Exception {
        System.setProperty("http.agent", "test");
        // Port 0 lets the system choose a free port, and server.url() later gives the chosen
        // address to the connector.
        server = BankServer.start(0, Paths.get("stubs/bank-data.json"));
        // The context wraps null, so the connector gets no real base context in this plain JUnit
        // test.
        connector = new MessageConnector(new ContextWrapper(null), new OkHttpClient(), server.url(), VERSION, false);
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

        // The password is read from the same seed data the server loaded, so it is the password
        // the server accepts for that customer.
        OperationMetaMto end = submitPassword(step, server.data.customer().password);

        assertTrue(end.isCompleted());
        assertEquals(Boolean.TRUE, end.findParameter(LoginOperation.RESULT_PARAMETER).getValue());
        // The session check runs on a new connection of its own, as every send does, and must now
        // return the seeded customer's fio and login.
        UserSessionInfoResponse info = (UserSessionInfoResponse) send(new UserSessionInfoRequest());
        assertEquals(server.data.customer().fio, info.getUserSessionInfo().getFio());
        assertEquals(server.data.customer().login, info.getUserSessionInfo().getLogin());
    }

    @Test
    public void wrongPasswordGivesTheStepBackWithItsError() throws Exception {
        // A rejected password does not complete the operation. The server hands back the same
        // password step, with a message tied to the password parameter.
        OperationMetaMto step = submitPassword(startLogin(), "wrong");

        assertFalse(step.isCompleted());
        assertEquals(LoginOperation.LOGIN_PASSWORD_STEP_ID, step.getStepId());
        assertEquals("password", step.getMessages()[0].getParameterId());
        ErrorResponse error = (ErrorResponse) send(new UserSessionInfoRequest());
        assertEquals(Errors.INVALID_SESSION.name(), error.getType());
    }

    private OperationMetaMto startLogin() throws Exception {
        // Sends the request built by LoginOperation.create for device-1 with all four flags false,
        // and returns the first step's meta from the start response.
        return ((StartOperationResponse) send(LoginOperation.create("device-1", false, false, false, false).request())).getMeta();
    }

    private OperationMetaMto submitPassword(OperationMetaMto step, String password) throws Exception {
        // newOperationData builds the data to send from the step's meta. login and password are
        // found by id, so the step must carry both parameters, as the first test checks.
        OperationDataMto data = step.newOperationData();
        data.findParameter("login").setValue(server.data.customer().login);
        data.findParameter("password").setValue(password);
        // Choosing the next action is what advances the step. The response meta is then either the
        // completed operation or the step handed back.
        data.setAction(new ActionDataMto("next"));
        return ((ExecuteOperationResponse) send(new ExecuteOperationRequest(data))).getMeta();
    }

    /** One request the way the app's exchange client calls the server: its connection and message channel. */
    private Object send(Object request) throws Exception {
        // A fresh channel is made for every call, from a new connection, the test's serializer and
        // version, and a packet size limit.
        MessageChannel channel = new MessageChannel();
        channel.connection = connector.openConnection();
        channel.serializer = serializer;
        channel.version = VERSION;
        channel.maxPacketSize = 31457280;
        try {
            MessageImpl message = new MessageImpl("none", request);
            // The id is client- followed by the counter in hex. For example, the third request in
            // a test is client-3, and the eleventh is client-b.
            message.setId("client-" + Integer.toHexString(++messages));
            channel.writeMessage(message);
            // readPacket returns the raw reply packet, and readMessage decodes it with the same
            // serializer and version. The payload is the response object, or an ErrorResponse when
            // the server refuses.
            return MessageChannel.readMessage(new ByteArrayInputStream(channel.readPacket()), serializer, VERSION, true).getPayload();
        } finally {
            // The channel is closed in finally, so a failing exchange or assertion does not leave
            // its connection open.
            channel.close();
        }
    }
}
