/*
 * Two operations on a message: reading its payload and setting a named property to any value.
 */
package unnamed;

/**
 * A message exchanged with the server: a payload with named properties.
 */
public interface Message {

    Object getPayload();

    void setProperty(String name, Object value);
}
