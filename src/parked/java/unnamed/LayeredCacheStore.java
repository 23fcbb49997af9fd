/*
 * Builds encrypted key storages over a base directory and, depending on which constructor filled
 * its three shared slots (primary, secondary, lock), also acts as a scheduled task canceller and a
 * camera capture result callback. Each method casts the slots back to the types it expects, so a
 * method only works on an instance made by the matching constructor. createStores needs the
 * Context/TaskRunner/File constructor, and onSuccess and onFailure need the camera constructor.
 * cancel needs slots holding a TaskRegistry, a String key and a ScheduledFuture. createStores
 * builds two key storages over one FileStorage and hands both, with the runner, to a StoreBundle.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welrotec.android.cache.CacheMeta;
import com.welrotec.android.storage.secured.keystorage.ObjectMapKeyStorage;
import com.welrotec.android.support.ui.ProgressPanel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ru.belnovia.dbo.client.android.ui.support.DisableSwipeCustomRecyclerView;
import ru.belnovia.dbo.client.android.ui.view.ContentTypePicker;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
/**
 * The other roles of LayeredCacheStore (key storage factory, bus tariff view binding, camera
 * capture callback, scheduled task cancel), whose types no class holds.
 */
public final class LayeredCacheStore implements CacheEvictor, CacheObserver {
    /**
     * Shared spec of size 1024; createStorage builds its own spec of size 2048 instead of using
     * this one.
     */
    public static final RsaCipherSpec DEFAULT_SPEC = new RsaCipherSpec(1024);

    /**
     * Slot layout for createStores: primary is the Context, secondary the base directory, lock the
     * task runner.
     */
    public LayeredCacheStore(Context context, TaskRunner runner, File baseDir) {
        this.primary = context;
        this.secondary = baseDir;
        this.lock = runner;
    }

    /**
     * Keeps the progress panel, state button and type picker; rootView is accepted but not stored.
     */
    public LayeredCacheStore(LinearLayout rootView, ProgressPanel progressPanel, CustomStateButton stateButton, ContentTypePicker typePicker) {
        this.primary = progressPanel;
        this.secondary = stateButton;
        this.lock = typePicker;
    }

    /**
     * Slot layout for the camera callbacks: lock holds the camera view object whose e field is
     * cleared when the result arrives, primary the listener list, secondary the camera.
     */
    public LayeredCacheStore(androidx.camera.view.a observer, ArrayList listeners, CameraHandle camera) {
        this.lock = observer;
        this.primary = listeners;
        this.secondary = camera;
    }

    /**
     * A 2048-sized RSA spec feeds the key source of an ObjectMapKeyStorage backed by storeConfig,
     * and that storage is wrapped with byteStore and existingKey into an EncryptedKeyStorage. Each
     * call creates fresh helpers, so two storages never share a key source.
     */
    public static EncryptedKeyStorage createStorage(ByteStore byteStore, FileStorage storeConfig, byte[] existingKey) {
        RsaCipherSpec cipherSpec = new RsaCipherSpec(2048);
        ObjectMapKeyStorage keyStorage = new ObjectMapKeyStorage(
                storeConfig,
                new KeySource(cipherSpec),
                new SecurityHelper(),
                new MessageFormat()
        );
        CryptoProvider cryptoProvider = new CryptoProvider();
        return new EncryptedKeyStorage(keyStorage, byteStore, new CipherParamsSource(), cryptoProvider, existingKey);
    }

    @Override
    public void cancel(TaskResult task) {
        TaskRegistry registry = (TaskRegistry) this.primary;
        String str = (String) this.secondary;
        Future future = (ScheduledFuture) this.lock;
        // The pending map is guarded by its own monitor, and the key is removed before the future
        // is cancelled; cancel(false) lets a run already in progress finish.
        synchronized (registry.pending) {
            registry.pending.remove(str);
        }
        future.cancel(false);
    }

    @Override
    public void onSuccess(Object bundle) {
        Void value = (Void) bundle;
        ((androidx.camera.view.a) this.lock).e = null;
    }


    /**
     * Both storages sit on the same FileStorage and share existingKey; the first routes bytes
     * through a ScheduledByteStore driven by the runner, the second writes to the file storage
     * directly.
     */
    public StoreBundle createStores(byte[] existingKey) {
        File baseDir = (File) this.secondary;
        FileStorage fileStorage = new FileStorage(baseDir);

        Context context = (Context) this.primary;
        ContextSource contextSource = new ContextSource(context);
        TaskRunner runner = (TaskRunner) this.lock;
        ScheduledByteStore scheduledStore = new ScheduledByteStore(fileStorage, contextSource, runner);
        EncryptedKeyStorage targetStorage = createStorage(scheduledStore, fileStorage, existingKey);

        EncryptedKeyStorage rootStorage = createStorage(fileStorage, fileStorage, existingKey);
        return new StoreBundle(targetStorage, rootStorage, runner);
    }

    /**
     * Inflates the bus tariff layout into parent and then checks three required children in order;
     * viewId always holds the id looked up last, so the exception names the first missing view.
     */
    public static LayeredCacheStore inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is checked first because it is both the attach target and the source of resources
        // for the error message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(2131558854, parent);
        int viewId = R.id.bus_tarif_amount;
        CustomStateTextView customStateTextView = (CustomStateTextView) ViewFinder.findChildViewById(viewId, parent);
        if (customStateTextView != null) {
            viewId = R.id.bus_tarif_change;
            CustomStateButton customStateButton = (CustomStateButton) ViewFinder.findChildViewById(viewId, parent);
            if (customStateButton != null) {
                viewId = R.id.bus_tarif_list;
                DisableSwipeCustomRecyclerView recyclerView = (DisableSwipeCustomRecyclerView) ViewFinder.findChildViewById(viewId, parent);
                if (recyclerView != null) {
                    return new LayeredCacheStore(customStateTextView, customStateButton, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(viewId)));
    }

    /**
     * Clears the pending field as onSuccess does, then detaches every listener in the list from
     * the camera and empties the list, so a later failure finds nothing left to remove.
     */
    @Override
    public void onFailure(Throwable th) {
        ((androidx.camera.view.a) this.lock).e = null;
        List list = (List) this.primary;
        if (!list.isEmpty()) {
            for (Object item : list) {
                CaptureListener listener = (CaptureListener) item;
                ((CameraHandleImpl) this.secondary).removeCaptureListener(listener);
            }
            list.clear();
        }
    }
}
