/*
 * Wraps a ByteStore delegate behind a ReentrantReadWriteLock: each store operation runs under the
 * read lock, while setDelegate takes the write lock, copies all keys into a new FileStorage and
 * swaps it in. The lock and delegate fields are typed Object and cast on each use. A static bind
 * method also inflates a layout into a parent, looks up ten required child views in order and,
 * when all are found, returns an instance built from two of them; the first missing view names its
 * resource in a NullPointerException.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ru.belnovia.dbo.client.android.ui.view.AmountView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

public final class SynchronizedMapStorage implements ByteStore {

    public Object delegate;
    /**
     * Each ByteStore method casts this to ReadWriteLock, and delegate to ByteStore, on every call.
     */
    public final Object lock;

    /**
     * Wraps a MemoryStorage, rejecting null, with a fresh non-fair read-write lock.
     */
    public SynchronizedMapStorage(MemoryStorage mapStorage) {
        Preconditions.checkNotNull(mapStorage, "MapStorage delegate must be not null!");
        delegate = mapStorage;
        lock = new ReentrantReadWriteLock();
    }

    /**
     * Stores both arguments as given with no checks; the casts happen only when a ByteStore method
     * runs.
     */
    public SynchronizedMapStorage(Object lock,
                                  Object delegate) {
        this.lock = lock;
        this.delegate = delegate;
    }

    public static SynchronizedMapStorage bind(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails early here; the layout is inflated into the parent so the lookups
        // below can search it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(2131558468, parent);
        // viewResourceId always holds the id being looked up, so when a lookup returns null it
        // still names that view for the error below; for example, if only the second lookup fails,
        // the message names the second id.
        int viewResourceId = 2131361938;
        AmountView amountView = (AmountView) ViewFinder.findViewByIdRecursive(viewResourceId, parent);
        if (amountView != null) {
            viewResourceId = 2131361987;
            ImageView imageView0 = (ImageView) ViewFinder.findViewByIdRecursive(viewResourceId, parent);
            if (imageView0 != null) {
                viewResourceId = 2131362052;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(viewResourceId, parent);
                if (linearLayout != null) {
                    viewResourceId = 2131362188;
                    CustomStateTextView customStateTextView0 = (CustomStateTextView) ViewFinder.findViewByIdRecursive(viewResourceId, parent);
                    if (customStateTextView0 != null) {
                        viewResourceId = 2131362350;
                        ImageView imageView1 = (ImageView) ViewFinder.findViewByIdRecursive(viewResourceId, parent);
                        if (imageView1 != null) {
                            viewResourceId = 2131362468;
                            CustomStateTextView customStateTextView1 = (CustomStateTextView) ViewFinder.findViewByIdRecursive(viewResourceId, parent);
                            if (customStateTextView1 != null) {
                                viewResourceId = 2131362500;
                                CustomStateTextView customStateTextView2 = (CustomStateTextView) ViewFinder.findViewByIdRecursive(viewResourceId, parent);
                                if (customStateTextView2 != null) {
                                    viewResourceId = 2131362565;
                                    ImageView actionIcon = (ImageView) ViewFinder.findViewByIdRecursive(viewResourceId, parent);
                                    if (actionIcon != null) {
                                        viewResourceId = 2131362768;
                                        CustomStateTextView customStateTextView3 = (CustomStateTextView) ViewFinder.findViewByIdRecursive(viewResourceId, parent);
                                        if (customStateTextView3 != null) {
                                            viewResourceId = 2131362769;
                                            ImageView imageView2 = (ImageView) ViewFinder.findViewByIdRecursive(viewResourceId, parent);
                                            if (imageView2 != null) {
                                                // Only the AmountView and the action ImageView are
                                                // kept, passed as the lock and the delegate
                                                // respectively; the other eight views are just
                                                // required to exist.
                                                return new SynchronizedMapStorage(amountView, actionIcon);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its resource name for the message.
        String viewName = parent.getResources().getResourceName(viewResourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }

    @Override
    public byte[] load(@NotNull final String key) {
        final ReadWriteLock rwlock = (ReadWriteLock) lock;
        // The read lock only keeps setDelegate from swapping the delegate mid-call; several
        // callers may still reach the delegate at once.
        rwlock.readLock().lock();
        try {
            return ((ByteStore) delegate).load(key);
        } finally {
            rwlock.readLock().unlock();
        }
    }

    @Override
    public void remove(@NotNull String key) {
        final ReadWriteLock rwlock = (ReadWriteLock) lock;
        // Mutating calls such as remove, clear and store also take just the read lock, so they are
        // not serialized against each other here.
        rwlock.readLock().lock();
        try {
            ((ByteStore) delegate).remove(key);
        } finally {
            rwlock.readLock().unlock();
        }
    }

    @Override
    public boolean contains(@NotNull String key) {
        final ReadWriteLock rwlock = (ReadWriteLock) lock;
        rwlock.readLock().lock();
        try {
            return ((ByteStore) delegate).contains(key);
        } finally {
            rwlock.readLock().unlock();
        }
    }

    @Override
    public void clear() {
        final ReadWriteLock rwlock = (ReadWriteLock) lock;
        rwlock.readLock().lock();
        try {
            ((ByteStore) delegate).clear();
        } finally {
            rwlock.readLock().unlock();
        }
    }

    public void setDelegate(@NotNull final FileStorage delegate) {
        Preconditions.checkNotNull(delegate, "MapStorage delegate must be not null!");
        // The write lock waits for in-flight operations and blocks new ones, so none runs between
        // copying and swapping.
        final Lock writeLock = ((ReadWriteLock) lock).writeLock();
        writeLock.lock();
        try {
            // migrate
            final Set<String> keys = ((ByteStore) this.delegate).keys();
            // Copies every key through load and store into the new delegate; the old one is left
            // as it was. If a store throws, the swap is skipped and the old delegate stays in use.
            for (final String key : keys) {
                delegate.store(key, ((ByteStore) this.delegate).load(key));
            }
            this.delegate = delegate;
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public void store(@NotNull final String key,
                    @NotNull final byte[] bytes) {
        final ReadWriteLock rwlock = (ReadWriteLock) lock;
        rwlock.readLock().lock();
        try {
            ((ByteStore) delegate).store(key, bytes);
        } finally {
            rwlock.readLock().unlock();
        }
    }

    @Override
    public Set keys() {

        final ReadWriteLock rwlock = (ReadWriteLock) lock;
        rwlock.readLock().lock();
        try {
            // The set is returned as the delegate gives it; anything done with it after return
            // happens outside the lock.
            return ((ByteStore) delegate).keys();
        } finally {
            rwlock.readLock().unlock();
        }
    }

}
