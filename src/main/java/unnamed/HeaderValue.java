/*
 * Because the value is read at send time, it can differ between requests.
 */
package unnamed;

/**
 * The value of an HTTP header, read when the request is sent.
 */
public interface HeaderValue {

    String getValue();
}
