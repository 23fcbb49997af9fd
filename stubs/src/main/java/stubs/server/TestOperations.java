/*
 * Stands in for the bank's server side of the debug menu's test operations, which exercise the
 * server-driven form: testOperation takes files attached (uploaded first, kept by the server),
 * testBankOperation a card number (typed or read by NFC), testSbpOperation a bank chosen from the
 * step's own list, signatureVerificationTestOperation a text on a step the app signs. Each result
 * step shows what reached the server: the files it keeps, the card, the bank, whether the signature
 * is the one the customer's key gives.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.resource.ResourceMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferencesMto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class TestOperations implements Operations.Flow {

    private final Operations operations;

    TestOperations(Operations operations) {
        this.operations = operations;
    }

    @Override
    public OperationMetaMto start(Operations.Execution execution) {
        return operations.step(execution, "formStep", null);
    }

    @Override
    public OperationMetaMto execute(Operations.Execution execution, String action) {
        if (!"formStep/next".equals(execution.stepId + "/" + action)) {
            throw new IllegalArgumentException("Unknown action " + action + " at step " + execution.stepId);
        }
        switch (execution.operationId) {
            case "testOperation":
                // The references name the files uploaded before the step was sent.
                List<String> received = new ArrayList<>();
                for (ResourceReferenceMto reference : ((ResourceReferencesMto) execution.values.get("documents")).getReferences()) {
                    ResourceMto file = (ResourceMto) operations.server.data.find(reference.getId());
                    received.add(file.getName() + " (" + file.getContent().length + " Б)");
                }
                execution.values.put("received", String.join(", ", received));
                break;
            case "testBankOperation":
                String number = (String) execution.values.get("cardNumber");
                execution.values.put("card", "•••• " + number.substring(number.length() - 4));
                break;
            case "testSbpOperation":
                // The bank is the one of the step's list whose id came.
                for (JsonElement parameter : formStep(execution).getAsJsonArray("parameters")) {
                    if ("bank".equals(parameter.getAsJsonObject().get("id").getAsString())) {
                        for (JsonElement bank : parameter.getAsJsonObject().getAsJsonObject("valueList").getAsJsonArray("items")) {
                            if (bank.getAsJsonObject().get("id").getAsString().equals(execution.values.get("bank"))) {
                                execution.values.put("bankName", bank.getAsJsonObject().get("name").getAsString());
                            }
                        }
                    }
                }
                break;
            case "signatureVerificationTestOperation":
                execution.values.put("verdict", execution.signature != null
                        && MessageDigest.isEqual(execution.signature, signature(execution)) ? "Подпись верна" : "Подпись неверна");
                break;
            default:
                throw new IllegalArgumentException("Unknown operation " + execution.operationId);
        }
        return operations.result(execution, "resultStep");
    }

    private JsonObject formStep(Operations.Execution execution) {
        return operations.server.data.seed.operations.get(execution.operationId).get("formStep");
    }

    /**
     * HMAC-SHA256, keyed with the customer's signature key (hex), of the step's values as the app
     * signs them: "id=value" by id, joined with ";", control characters dropped from the texts.
     */
    private byte[] signature(Operations.Execution execution) {
        TreeMap<String, String> values = new TreeMap<>();
        for (JsonElement parameter : formStep(execution).getAsJsonArray("parameters")) {
            String id = parameter.getAsJsonObject().get("id").getAsString();
            values.put(id, String.valueOf(execution.values.get(id)).replaceAll("\\p{Cntrl}", ""));
        }
        List<String> pairs = new ArrayList<>();
        values.forEach((id, value) -> pairs.add(id + "=" + value));
        String key = operations.server.data.customer().signatureKey;
        byte[] keyBytes = new byte[key.length() / 2];
        for (int i = 0; i < keyBytes.length; i++) {
            keyBytes[i] = (byte) Integer.parseInt(key.substring(2 * i, 2 * i + 2), 16);
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
            return mac.doFinal(String.join(";", pairs).getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
