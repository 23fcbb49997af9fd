/*
 * Drains the stored heartbeats and encodes them as one string. The output is a JSON object with a
 * heartbeats array of agent and dates entries and a version field, gzipped and then
 * Base64-encoded.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatEncoder implements Callable {

  public final HeartbeatController controller;

  public HeartbeatEncoder(HeartbeatController controller) {
    this.controller = controller;
  }

  @Override
  public String call() throws IOException, JSONException {
    // Holding the controller's lock keeps reading and clearing together, so another block
    // synchronized on the controller cannot act on the store in between.
    synchronized (this.controller) {
      HeartbeatStorage storage = this.controller.storageProvider.get();
      ArrayList<HeartbeatRecord> heartbeats = storage.getStoredHeartbeats();
      // The store is cleared before encoding, so if encoding throws, these heartbeats are not
      // returned to it.
      storage.clearStoredHeartbeats();
      JSONArray array = new JSONArray();
      for (HeartbeatRecord heartbeat : heartbeats) {
        final JSONObject item = new JSONObject();
        item.put("agent", heartbeat.getAgent());
        item.put("dates", new JSONArray(heartbeat.getDates()));
        array.put(item);
      }
      JSONObject containerObj = new JSONObject();
      containerObj.put("heartbeats", array);
      containerObj.put("version", "2");
      ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
      // Gzip output is written into the Base64 stream, which writes into the byte array.
      try (Base64OutputStream base64Stream = new Base64OutputStream(
          byteArray, 11); GZIPOutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
        gzipStream.write(containerObj.toString().getBytes("UTF-8"));
        // Both streams are closed before reading the buffer so the gzip trailer and final Base64
        // bytes reach it.
        gzipStream.close();
        base64Stream.close();
        return byteArray.toString("UTF-8");
      }
    }
  }
}
