/*
 * Sends one POST request through OkHttp and hands back the response body as a stream. The caller
 * fills requestBody, may add entries to headers, then calls execute, which attaches fixed
 * protocol, agent, gzip and cache headers, posts the bytes as octet-stream, checks the status code
 * and unwraps gzip; close releases both streams afterwards. Any IOException, including one from
 * reading the GZIP header, is turned into a NetworkException by NetworkErrors using the context
 * and retry flag.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import com.google.common.base.Preconditions;

public final class HttpRequestExecutor implements Connection {
  public final String protocolVersion;
  public final OkHttpClient client;
  public InputStream responseStream;
  public final Context context;
  public final boolean retryEnabled;
  public final String url;
  /**
   * Mutable per-request headers, added after the fixed ones; addHeader appends, so a key repeated
   * here alongside a fixed header sends both values.
   */
  public Map<String, String> headers;
  public final Map<String, HeaderValue> extraHeaders;
  @Nullable public ByteArrayOutputStream requestBody;
  /**
   * Stays null if parsing throws, and is then passed to RequestBody.create as a null media type.
   */
  public static final MediaType connectionSpec;

  static {
    MediaType spec = null;
    try {
      spec = MediaType.get("application/octet-stream");
    } catch (IllegalArgumentException ignored) {

    }
    connectionSpec = spec;
  }

  public HttpRequestExecutor(
      Context context, OkHttpClient client, String url, String protocolVersion, boolean retryEnabled) {
    this.headers = new HashMap<>();
    this.extraHeaders = Collections.emptyMap();
    this.context = context;
    this.client = client;
    this.url = url;
    this.protocolVersion = protocolVersion;
    this.retryEnabled = retryEnabled;
  }

  public InputStream execute() throws NetworkException {
    Map<String, HeaderValue> extraHeaders = this.extraHeaders;
    // requestBody must be set before execute; otherwise this throws NullPointerException with this
    // message before any network work.
    Preconditions.checkNotNull(this.requestBody, "Output data isn't set!");

    try {
      Request.Builder builder = new Request.Builder();
      builder.url(this.url);
      // Asking for gzip explicitly means OkHttp leaves the body compressed, which is why the
      // stream is unwrapped by hand below.
      builder.addHeader("Accept-Encoding", "gzip");

      builder.addHeader("User-Agent", System.getProperty("http.agent"));
      builder.addHeader("mb-protocol-version", this.protocolVersion);

      CacheControl cacheControl = CacheControl.FORCE_NETWORK;
      String cacheControlValue = cacheControl.toString();
      // FORCE_NETWORK renders a non-empty directive, so in practice the header is set; the empty
      // branch removes it instead of sending a blank value.
      if (cacheControlValue.length() == 0) {
        builder.removeHeader("Cache-Control");
      }
      else {
        builder.header("Cache-Control", cacheControlValue);
      }
      for (String key : this.headers.keySet()) {
        builder.addHeader(key, this.headers.get(key));
      }

      for (String key : extraHeaders.keySet()) {
        builder.addHeader(key, extraHeaders.get(key).getValue());
      }
      byte[] requestBody = this.requestBody.toByteArray();
      MediaType connectionSpec = HttpRequestExecutor.connectionSpec;
      builder.method("POST", RequestBody.create(requestBody, connectionSpec));

      Response response = client.newCall(builder.build()).execute();
      // The stream is stored before the status check so close() can still release it when
      // checkStatusCode throws.
      responseStream = response.body().byteStream();
      checkStatusCode(response.code());
      String enc = response.header("Content-Encoding");
      // Only an exact "gzip" value is unwrapped; any other encoding is returned as received.
      if (enc != null && "gzip".equals(enc)) {
        responseStream = new GZIPInputStream(responseStream);
      }

      return this.responseStream;
    } catch (IOException e) {
      throw NetworkErrors.toNetworkException(this.context, e, (String) null, this.retryEnabled);
    }
  }

  @Override
  public void close() {
    // Each stream is closed only if it exists, and closeQuietly swallows close errors, so close()
    // can be called after a failed or skipped execute.
    if (responseStream != null) Util.closeQuietly(responseStream);
    if (requestBody != null) Util.closeQuietly(requestBody);
  }

  /**
   * Maps a status to success or an exception: only 200 returns. 503 is tested before the 5xx
   * range, so it raises ServerUnavailableException while 502 raises ServerErrorException; 404
   * gives a client-error NetworkException, -1 a protocol-error one, and anything else, such as 204
   * or 302, an uncategorized one.
   */
  public static void checkStatusCode(int code) throws NetworkException {
    if (code == 503) {
      throw new ServerUnavailableException("Server unavailable. HTTP code: " + code);
    } else if (code == 200) {
      return;
    } else if (code >= 400 && code < 500) {
      throw new NetworkException("HTTP client error. HTTP response: " + code);
    } else if (code >= 500 && code < 600) {
      throw new ServerErrorException("HTTP server error. HTTP response: " + code);
    } else if (code == -1) {
      throw new NetworkException("Server isn't a HTTP or underlying protocol error.");
    } else {
      throw new NetworkException("Uncategorized connection error. HTTP response: " + code);
    }
  }
}
