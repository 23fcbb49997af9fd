/*
 * Byte store that also fetches and uploads files by path, using an authenticator and reporting
 * through callbacks.
 */
package unnamed;

public interface RemoteStore extends ByteStore{
    void fetchFile(String path, CipherAuthenticator auth, RequestCallback4<byte[]> callback);

    void uploadFile(String path, byte[] data, CipherAuthenticator auth, RequestCallback4<Void> callback);


}
