package unnamed;

import android.app.AlertDialog;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * The other roles of SynchronizedMapStorage (a dialog holder nothing creates, a receiver that maps
 * a file to a value), library internals the app never runs.
 */
public final class SynchronizedMapStorage implements ValueReceiver {

    public Object delegate;
    public final Object lock;

    /**
     * Keeps the host and dialog in the generic fields; the store methods must not be called on
     * such an instance.
     */
    public SynchronizedMapStorage(DialogHost host, AlertDialog dialog) {
        this.delegate = host;
        this.lock = dialog;
    }

    @Override
    public void receive(Object obj) {
        // Here lock holds a Gs mapper that turns the file into the value passed on to the delegate
        // receiver.
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(file, "file");
        obj = ((Gs) lock).b(file);
        ((ValueReceiver) delegate).receive(obj);
    }
}
