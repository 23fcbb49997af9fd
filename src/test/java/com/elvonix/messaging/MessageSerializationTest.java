/*
 * Checks that a login start request, wrapped in a message with an id and a property, is written by
 * ParserFactory into a byte buffer and read back from those bytes as the same message: same class,
 * id, property, operation id and parameters.
 */
package com.elvonix.messaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.welrotec.dbo.client.protocol.operation.StartOperationRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

import ru.belnovia.dbo.client.protocol.user.LoginOperation;
import unnamed.ParserFactory;

/**
 * The login start request, wrapped the way the exchange client sends it, goes through the app's
 * message serializer and comes back as the same message.
 */
public class MessageSerializationTest {

    @Test
    public void loginStartRequestSurvivesSerializerRoundTrip() {
        StartOperationRequest request = LoginOperation.create("device-1", true, false, true, true).request();
        MessageImpl message = new MessageImpl("none", request);
        message.setId("client-1");
        message.setProperty("compress_response", "false");

        ParserFactory serializer = new ParserFactory();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The round trip stays in memory, so only the serializer's own format is under test.
        serializer.serialize(out, message);
        Object read = serializer.deserialize(new ByteArrayInputStream(out.toByteArray()));

        assertEquals(MessageImpl.class, read.getClass());
        MessageImpl readMessage = (MessageImpl) read;
        assertEquals("client-1", readMessage.getId());
        assertEquals("false", readMessage.getProperty("compress_response"));
        StartOperationRequest readRequest = (StartOperationRequest) readMessage.getPayload();
        assertEquals(LoginOperation.ID, readRequest.getOperationId());
        // Arrays are compared element by element, since array equals would match only the same
        // instance.
        assertArrayEquals(request.getParameters(), readRequest.getParameters());
    }
}
