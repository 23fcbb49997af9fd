/*
 * An Error subclass that carries only a message; catch blocks for Exception do not catch it.
 */
package unnamed;

public final class InternalFailure extends Error {
    public InternalFailure(String str) {
        super(str);
    }
}
