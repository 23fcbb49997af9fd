/*
 * Holds a single backend whose kind depends on the constructor: either the given ComponentHost,
 * set after the instance is passed to InjectionHelper, or a new ExpiringCache built on the default
 * task scheduler with minutes as its time unit.
 */
package unnamed;

import android.widget.LinearLayout;
import com.google.common.base.Preconditions;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import kotlin.jvm.internal.Intrinsics;
import ru.belnovia.dbo.client.android.ui.messages.chat.MessageAttachmentsView;

/**
 * The other roles of FileStorage (built over kotlin-reflect's ComponentHost, an expiring cache),
 * library internals the app never runs.
 */
public class FileStorage {
    /**
     * Either a ComponentHost or an ExpiringCache, so readers must cast it to match the constructor
     * that ran.
     */
    public final Object backend;

    public FileStorage(ComponentHost backend) {
        Class<FileStorage> type = FileStorage.class;
        // This runs before backend is assigned.
        InjectionHelper.injectInstance(this, type, this);
        this.backend = backend;
    }

    public FileStorage() {
        TimeUnit unit = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(unit, "timeUnit");
        ExpiringCache cache = new ExpiringCache(TaskScheduler.DEFAULT, unit);
        backend = cache;
    }
}
