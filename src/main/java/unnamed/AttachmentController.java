/*
 * Runs a file-attachment flow across three callbacks. setContext registers for the storage
 * permission, onRequestPermissionsResult opens the picker through the entity set by setup, and
 * onResult reads the picked Uri on a background thread. The loader turns the result Intent into
 * bytes, and toResource wraps them with the display name and a content type from the file
 * extension. Results and errors are posted back to the main thread before reaching config. setup
 * must run before the permission result arrives, since the picker is started through its entity
 * and request code.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.common.io.Files;
import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;
import com.welrotec.dbo.client.protocol.resource.ResourceMto;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

/**
 * Picks a file to attach: once the storage permission is granted the system file picker opens; the
 * picked file is read by the loader off the main thread and handed, as a resource, to the config's
 * loadingCallback, a failure to the config's onError.
 */
public final class AttachmentController<T> implements IdentifiedView, ContextAware, PermissionResultListener {

    /**
     * Shared by all instances and single-threaded, so picked files are read one at a time in
     * arrival order.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final Context context;

    public final LoaderConfig config;

    public final Function1 loader;

    public PermissionManager instanceManager;

    public Entity entity;

    public int requestCode;

    public AttachmentController(Context context, LoaderConfig config, Function1 loader) {
        this.context = context;
        this.config = config;
        this.loader = loader;
    }

    @Override
    public void setContext(PermissionManager permissionManager) {
        instanceManager = permissionManager;
        permissionManager.register(Manifest.permission.READ_EXTERNAL_STORAGE, this);
    }

    @Override
    public void setup(Entity entity, int requestCode) {
        this.entity = entity;
        this.requestCode = requestCode;
    }

    @Override
    public void onRequestPermissionsResult(Integer requestCode, String permission, int grantResult) {
        // A denied permission does nothing. The requestCode argument is not consulted; the one
        // from setup is used.
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Accepts any MIME type; CATEGORY_OPENABLE limits the picker to items that can be
            // opened as a stream.
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            entity.startActivityForResult2(intent, this.requestCode);
        }
    }

    @Override
    public void onResult(int requestCode, int resultCode, final Intent data) {
        // Results of other requests, cancelled picks and empty data are ignored.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] content = (byte[]) loader.invoke(data);
                    final ResourceMto resource = toResource(data.getData(), content);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            config.loadingCallback.invoke(resource);
                        }
                    });
                } catch (final RuntimeException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            config.onError(e);
                        }
                    });
                }
            }
        });
    }

    public final ResourceMto toResource(Uri uri, byte[] content) {
        String name = FileUtils.getDisplayName(context, uri);
        ResourceContentTypeMto contentType = ResourceContentTypeMto.UNKNOWN;
        // With no name the extension is empty, so the type stays UNKNOWN. For example, scan.Pdf
        // gives PDF, which is used only if a ResourceContentTypeMto constant has exactly that
        // name.
        String extension = name == null ? "" : Files.getFileExtension(name).toUpperCase(Locale.ROOT);
        for (ResourceContentTypeMto type : ResourceContentTypeMto.values()) {
            if (type.name().equals(extension)) {
                contentType = type;
            }
        }
        return new ResourceMto(null, name, content, contentType);
    }
}
