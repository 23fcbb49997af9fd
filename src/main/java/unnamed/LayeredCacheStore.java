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
 * One class serving several roles; the three untyped fields mean something different depending on
 * which constructor built the instance.
 */
public final class LayeredCacheStore implements CacheStore, CacheEvictor, CacheObserver {
    /**
     * Shared 1024-bit spec, distinct from the 2048-bit one used by createStorage.
     */
    public static final RsaCipherSpec DEFAULT_SPEC = new RsaCipherSpec(1024);
    public final Object primary;
    public final Object secondary;
    public final Object lock;

    public LayeredCacheStore(Object primary, Object secondary, Object lock) {
        this.primary = primary;
        this.secondary = secondary;
        this.lock = lock;
    }

    /**
     * Holds context, task runner and base directory, read back in the same slots by createStores.
     */
    public LayeredCacheStore(Context context, TaskRunner runner, File baseDir) {
        this.primary = context;
        this.secondary = baseDir;
        this.lock = runner;
    }

    public LayeredCacheStore(LinearLayout rootView, ProgressPanel progressPanel, CustomStateButton stateButton, ContentTypePicker typePicker) {
        this.primary = progressPanel;
        this.secondary = stateButton;
        this.lock = typePicker;
    }

    /**
     * Camera role: lock holds the observer, primary the listener list and secondary the camera, as
     * read by onSuccess and onFailure.
     */
    public LayeredCacheStore(androidx.camera.view.a observer, ArrayList listeners, CameraHandle camera) {
        this.lock = observer;
        this.primary = listeners;
        this.secondary = camera;
    }

    /**
     * Cache role: the read-write lock guards both layers so readers never see a write applied to
     * only one of them.
     */
    public LayeredCacheStore(QuerySpec querySpec) {
        this(
                new CipherInput(new KeySource(2)),
                new CipherInput(querySpec),
                new ReentrantReadWriteLock()
        );
    }

    /**
     * Each call builds a new 2048-bit key storage over the given byte store, both wrapping the
     * same existing key.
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
    public Object get(String key) {
        CacheStore primaryStore = (CacheStore) this.primary;
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) this.lock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        try {
            // The primary layer takes precedence; the secondary is asked only when the primary
            // lacks the key.
            return primaryStore.contains(key) ? primaryStore.get(key) : ((CacheStore) this.secondary).get(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void remove(String key) {
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) this.lock;
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        // The write lock makes removal from both layers atomic to readers.
        writeLock.lock();
        try {
            ((CacheStore) this.primary).remove(key);
            ((CacheStore) this.secondary).remove(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public boolean contains(String key) {
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) this.lock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        try {
            // True if either layer holds the key, so it can be true while get serves only from the
            // secondary.
            return ((CacheStore) this.primary).contains(key) || ((CacheStore) this.secondary).contains(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void put(String key, Object value, CacheMeta meta) {
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) this.lock;
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            ((CacheStore) this.primary).put(key, value, meta);
            ((CacheStore) this.secondary).put(key, value, meta);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void cancel(TaskResult task) {
        TaskRegistry registry = (TaskRegistry) this.primary;
        String str = (String) this.secondary;
        Future future = (ScheduledFuture) this.lock;
        // The registry entry is removed under its own monitor before the scheduled future is
        // cancelled without interrupting it.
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

    @Override
    public CacheMeta getMeta(String key) {
        CacheStore primaryStore = (CacheStore) this.primary;
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) this.lock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        try {
            // Metadata follows the same primary-then-secondary precedence as get.
            return primaryStore.contains(key) ? primaryStore.getMeta(key) : ((CacheStore) this.secondary).getMeta(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    public StoreBundle createStores(byte[] existingKey) {
        File baseDir = (File) this.secondary;
        FileStorage fileStorage = new FileStorage(baseDir);

        Context context = (Context) this.primary;
        ContextSource contextSource = new ContextSource(context);
        TaskRunner runner = (TaskRunner) this.lock;
        ScheduledByteStore scheduledStore = new ScheduledByteStore(fileStorage, contextSource, runner);
        // The target storage writes through the scheduled store, while the root storage writes
        // straight to the file storage; both share one key file layout.
        EncryptedKeyStorage targetStorage = createStorage(scheduledStore, fileStorage, existingKey);

        EncryptedKeyStorage rootStorage = createStorage(fileStorage, fileStorage, existingKey);
        return new StoreBundle(targetStorage, rootStorage, runner);
    }

    public static LayeredCacheStore inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // After inflating, every required child must exist; the first one missing is named in the
        // thrown exception.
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
