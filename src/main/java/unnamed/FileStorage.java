/*
 * One class that, depending on the constructor, acts as one of four things: a file-per-key byte
 * store under a root directory, a property factory for a bean class, a cipher-backed transformer,
 * or a message display. Every method casts the shared backend field to the type it needs. Only the
 * methods that match the constructor used will work; the others throw ClassCastException. The
 * store keeps each key as a file directly under the root, creates the folder on first write, and
 * wraps I/O failures in KeyStoreException2.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.common.base.Preconditions;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.messages.chat.MessageAttachmentsView;

public class FileStorage implements ByteStore, PropertyAdapter, CryptoTransformer {

    // root dir, bean class, cipher, error display or view, depending on the constructor used
    public final Object backend;

    /**
     * Accepts any backend without a null check. Whether it fits is only decided by the cast in the
     * first method that uses it.
     */
    public FileStorage(Object backend) {
        this.backend = backend;
    }

    public FileStorage(File backend) {
        Preconditions.checkNotNull(backend, "Root dir must not be null!");

        this.backend = backend;
    }

    public FileStorage(Class backend) {
        Preconditions.checkNotNull(backend, "Can't create bean property adapter with null class!");
        this.backend = backend;
    }

    public FileStorage(Cipher backend) {
        Preconditions.checkNotNull(backend, "cipher must be not null!");
        this.backend = backend;
    }

    /**
     * Only the second argument is kept; the layout is ignored.
     */
    public FileStorage(LinearLayout layout, MessageAttachmentsView backend) {
        this.backend = backend;
    }

    @Override
    public void store(String key, byte[] value) {
        try {
            File root = (File) backend;
            // The root folder is created lazily on first write. If mkdirs returns false while the
            // folder still does not exist, it could not be created.
            if (!root.exists() && !root.mkdirs()) {
                throw new KeyStoreException2("Can't create storage folder '" + root.getAbsolutePath() + "'");
            }
            // The key is used as a file name inside the root, and Files.write replaces any earlier
            // content stored under that key.
            File keyFile = new File((File) backend, key);
            Files.write(value, keyFile);
        } catch (IOException e) {
            throw new KeyStoreException2(MessageFormatter2.concat("Can't save data under key '", key, "'."), e);
        }
    }

    @Override
    public byte[] load(String key) {
        try {
            File keyFile = new File((File) backend, key);

            // A missing key yields null rather than an exception, while an empty file yields an
            // empty array.
            return keyFile.exists() ? Files.toByteArray(keyFile) : null;
        } catch (IOException e) {
            throw new KeyStoreException2(MessageFormatter2.concat("Can't read data under key '", key, "'."), e);
        }
    }

    @Override
    public void remove(String key) {
        try {
            File keyFile = new File((File) backend, key);

            StringUtils.deleteFile(keyFile);
        } catch (IOException e) {
            throw new KeyStoreException2(e);
        }
    }

    @Override
    public boolean contains(String key) {
        File keyFile = new File((File) backend, key);

        return keyFile.exists();
    }

    @Override
    public Set<String> keys() {
        File root = (File) backend;
        // A root that was never created means nothing has been stored yet, so an empty set is
        // returned instead of an error.
        if (!root.exists()) {
            return Collections.emptySet();
        }

        // Only regular files count as keys; subdirectories are skipped.
        File[] files = root.listFiles(File::isFile);

        // listFiles returns null when the root cannot be listed, for example when it is a plain
        // file or an I/O error occurs.
        if (files == null) {
            throw new KeyStoreException2("Can't list files it storage root dir '" + root + "'");
        }

        Set<String> result = new HashSet<String>();

        for (File file : files) {
            result.add(file.getName());
        }

        return result;
    }

    @Override
    public void clear() {
        File root = (File) backend;
        try {
            if (!root.exists()) {
                return;
            }

            // Only regular files are deleted; subdirectories and their contents stay.
            File[] files = root.listFiles(File::isFile);

            if (files == null) {
                throw new KeyStoreException2("Can't clear storage. An error listing files it storage root dir '" + root + "'");
            }

            for (File file : files) {
                StringUtils.deleteFile(file);
            }
        } catch (IOException e) {
            throw new KeyStoreException2(MessageFormatter2.concat("Can't clear storage '", root.getAbsolutePath(), "'"), e);
        }
    }

    @Override
    public ContextProperty newProperty(String name) {
        // The property's value type is the type of the field called name on the backend class. The
        // property starts with no context object.
        ContextBoundProperty property = new ContextBoundProperty<>(MethodInvoker.findField(name, (Class) backend).getType());
        property.propertyName = name;
        property.contextObject = null;

        return property;
    }

    @Override
    public byte[] encrypt(byte[] data) {
        try {
            // encrypt and decrypt make the same doFinal call, so the mode the cipher was
            // initialized with decides the direction. Block-size and padding errors are both
            // wrapped in CryptoException.
            return ((Cipher) backend).doFinal(data);
        } catch (IllegalBlockSizeException e) {
            throw new CryptoException(e);
        } catch (BadPaddingException e) {
            throw new CryptoException(e);
        }
    }

    @Override
    public byte[] decrypt(byte[] data) {
        try {
            return ((Cipher) backend).doFinal(data);
        } catch (IllegalBlockSizeException e) {
            throw new CryptoException(e);
        } catch (BadPaddingException e) {
            throw new CryptoException(e);
        }
    }

    public void showError(Throwable e) {
        // Ignorable errors, SilentException and CancellationException are dropped without being
        // shown. Any other error displays its message, which may be null.
        if (!Exceptions.isIgnorable(e) && !(e instanceof SilentException) && !(e instanceof CancellationException)) {
            ((ErrorDisplay) backend).show(e.getMessage());
        }
    }

    public void showMessage(String message) {
        ((ErrorDisplay) backend).show(message);
    }
}
