/*
 * A contract for a store that opens named entries and writes, flushes, resets or closes.
 */
package unnamed;

public interface FileStore {

    void flush();

    void writeBytes(byte[] bytes);

    void close();

    void reset();

    Action open(String name, boolean flag);
}
