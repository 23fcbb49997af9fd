/*
 * Unchecked exception whose two public version fields stay null unless they are assigned after
 * construction.
 */
package unnamed;

/**
 * The version string of a received packet differs from the local one.
 */
public final class VersionMismatchException extends RuntimeException {

    public String localVersion;
    public String remoteVersion;

    public VersionMismatchException(String message) {
        super(message);
    }
}
