/*
 * Bundles a file reference and its message origin with the downloader and permission manager
 * needed to fetch it. execute hands the task to the permission manager, which reads getPermissions
 * and later calls onPermissionsResult; only a granted result builds a DownloadFileRequest from
 * file and origin and sends it.
 */
package unnamed;

import android.Manifest;

import ru.belnovia.dbo.client.protocol.chat.DownloadFileRequest;
import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageOriginMto;
import ru.belnovia.dbo.client.protocol.chat.message.FileReferenceMto;

/**
 * Download of one file of a chat message; the file is saved to external storage, so the write
 * permission must be granted first.
 */
public final class FileDownloadTask implements PermissionAcquire {

    public final FileReferenceMto file;
    public final ChatMessageOriginMto origin;
    public final ChatFileDownloader downloader;
    public final PermissionManager permissionManager;

    public FileDownloadTask(FileReferenceMto file, ChatMessageOriginMto origin, ChatFileDownloader downloader, PermissionManager permissionManager) {
        this.file = file;
        this.origin = origin;
        this.downloader = downloader;
        this.permissionManager = permissionManager;
    }

    /**
     * Downloads at once when the permission is held; otherwise it is requested first.
     */
    public final void execute() {
        permissionManager.execute(this);
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public void onPermissionsResult(boolean granted) {
        // When the permission is refused this method sends nothing and reports nothing, so the
        // download silently does not happen.
        if (granted) {
            downloader.send(new DownloadFileRequest(file, origin));
        }
    }
}
