/*
 * Packs crash data into a zip file. The constructor keeps a FileStorage in a crash folder of the
 * app cache and a DebugReport bound to the context. writeReport stores the built report text and a
 * session log copy in that storage, then writes every stored entry into report_arch.zip inside the
 * given directory and returns that file.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class CrashReporter {
    public static final Logger2 logger = LoggerFactory.getLogger(CrashReporter.class);
    public final DebugReport reportBuilder;
    public final FileStorage storage;
    public WrappedValue listener;
    public int maxReports;

    public CrashReporter(Context context) {
        FileStorage fileStorage = new FileStorage(new File(context.getCacheDir(), "crash"));
        DebugReport builder = new DebugReport();
        builder.context = context;
        builder.sections = new ArrayList<>();
        this.maxReports = 30;
        this.storage = fileStorage;
        this.reportBuilder = builder;
    }

    /**
     * Rejects a null or non-directory argument before writing anything; an existing
     * report_arch.zip there is overwritten, since FileOutputStream truncates it.
     */
    public final File writeReport(File directory) throws IOException {
        com.google.common.base.Preconditions.checkNotNull(directory, "Directory for crash reports must not be null!");
        com.google.common.base.Preconditions.checkArgument(directory.isDirectory(), "'%s' is not directory!", directory.getAbsolutePath());

        // The report is built with the argument 4000 and stored as instant_report.txt, so it is
        // zipped with every other stored entry.
        byte[] data = this.reportBuilder.buildReport(4000).getBytes();
        FileStorage storage = this.storage;
        storage.store("instant_report.txt", data);

        MiscUtils.copyFileToReport("session_log_report.txt", storage, this.listener);

        File file = new File(directory, "report_arch.zip");
        ZipArchive archiver = null;

        try {
            ZipArchive created = new ZipArchive();
            FileOutputStream fileStream = created.fileStream = new FileOutputStream(file);
            created.zipStream = new ZipOutputStream(new BufferedOutputStream(fileStream));
            archiver = created;
            // Each storage key becomes one zip entry named after it, its bytes copied in 4096-byte
            // chunks.
            for (String name : (Set<String>) storage.keys()) {
                byte[] read = storage.load(name);
                ZipOutputStream zipStream = archiver.zipStream;
                zipStream.putNextEntry(new ZipEntry(name));
                InputStream input = new ByteArrayInputStream(read);
                byte[] buffer = new byte[4096];
                while (true) {
                    int count = input.read(buffer);
                    if (-1 == count) {
                        break;
                    }
                    zipStream.write(buffer, 0, count);
                }
            }
        } finally {
            // Guava closes the archive even when writing fails; with true, an IOException from
            // closing is logged and swallowed instead of thrown, and a null archiver is ignored.
            com.google.common.io.Closeables.close(archiver, true);
        }
        return file;
    }

}
