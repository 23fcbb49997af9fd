/*
 * Only close is declared; callers release the connection through it.
 */
package unnamed;

/**
 * One request to the server: the body is written, then the answer is read.
 */
public interface Connection {

    void close();
}
