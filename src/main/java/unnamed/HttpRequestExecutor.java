package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class HttpRequestExecutor implements RequestChannel {
  public final String protocolVersion;
  public final w90 client;
  public InputStream responseStream;
  public final Context context;
  public final boolean retryEnabled;
  public final String url;
  public Map<String, String> headers;
  public final Map<String, HeaderValue> extraHeaders;
  @Nullable public ByteArrayOutputStream requestBody;
  public static final B30 connectionSpec;

  static {
    Pattern pattern = B30.b;
    B30 spec = null;
    try {
      // Dereferencing a null builder throws NullPointerException, not IllegalArgumentException, so
      // class initialisation fails here instead of leaving connectionSpec null.
      spec = ((B30.a) null).a();
    } catch (IllegalArgumentException ignored) {

    }
    connectionSpec = spec;
  }

  public HttpRequestExecutor(
      Context context, w90 client, String url, String protocolVersion, boolean retryEnabled) {
    this.headers = Collections.emptyMap();
    this.extraHeaders = Collections.emptyMap();
    this.context = context;
    this.client = client;
    this.url = url;
    this.protocolVersion = protocolVersion;
    this.retryEnabled = retryEnabled;
  }

  /**
   * Sends requestBody as a POST and returns the response stream, unzipped when the server says it
   * used gzip. requestBody must be set first.
   */
  public InputStream execute() throws NetworkException {
    Map<String, HeaderValue> extraHeaders = this.extraHeaders;
    GeneralUtils.checkNotNull(this.requestBody, "Output data isn't set!");

    try {
      jn0.a builder = new jn0.a();
      builder.e(this.url);
      builder.a("Accept-Encoding", "gzip");

      builder.a("User-Agent", System.getProperty("http.agent"));
      builder.a("mb-protocol-version", this.protocolVersion);

      Cg cacheControl = Cg.n;
      PR.f("cacheControl", cacheControl);
      String cacheControlValue = cacheControl.toString();
      // An empty cache-control string removes the header instead of sending an empty value.
      if (cacheControlValue.length() == 0) {
        builder.c.c("Cache-Control");
      }
      else {
        builder.c("Cache-Control", cacheControlValue);
      }
      // Per-request headers are added after the defaults; extra headers follow and have their
      // values taken from HeaderValue.
      for (String key : this.headers.keySet()) {
        builder.a(key, this.headers.get(key));
      }

      for (String key : extraHeaders.keySet()) {
        builder.a(key, extraHeaders.get(key).getValue());
      }
      byte[] requestBody = this.requestBody.toByteArray();
      B30 connectionSpec = HttpRequestExecutor.connectionSpec;
      // 6 is passed through unchanged as the defaults mask to ln0.a.a.
      int defaultsMask = 6;
      PR.f("<this>", requestBody);
      builder.d("POST", ln0.a.a(requestBody, connectionSpec, defaultsMask));

      so0 response = new Fk0(client, builder.b()).e();
      // The stream is stored before the status check so close() can release it even when
      // checkStatusCode throws.
      responseStream = response.r.b().T0();
      checkStatusCode(response.o);
      String enc = so0.a(response, "Content-Encoding");
      if (enc != null && "gzip".equals(enc)) {
        responseStream = new GZIPInputStream(responseStream);
      }

      return this.responseStream;
    } catch (IOException e) {
      // Every I/O failure is mapped to a NetworkException using the retry flag given at
      // construction.
      throw NetworkErrors.toNetworkException(this.context, e, (String) null, this.retryEnabled);
    }
  }

  @Override
  public void close() {
    AG0.a(responseStream);
    AG0.a(requestBody);
  }

  /**
   * Only 200 succeeds. 503 is checked before the 5xx range so it gets ServerUnavailableException;
   * any other code, e.g. 204 or 302, is an error.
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
