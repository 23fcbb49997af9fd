/*
 * Pairs a file stream with the zip stream written over it, so that one close ends both.
 */
package unnamed;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipOutputStream;

/**
 * A zip file being written: the file stream and the zip stream over it; closing finishes the zip.
 */
public final class ZipArchive implements Closeable {

    public FileOutputStream fileStream;

    public ZipOutputStream zipStream;

    @Override
    public void close() throws IOException {
        // Closing the zip stream also closes the file stream beneath it; the file stream is closed
        // on its own only when no zip stream was set.
        if (zipStream != null) {
            zipStream.close();
        } else if (fileStream != null) {
            fileStream.close();
        }
    }
}
