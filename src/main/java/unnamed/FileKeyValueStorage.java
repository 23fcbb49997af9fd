/*
 * Persists byte arrays and serialized objects as files in rootDir, one file per key, named from an
 * MD5 hash of the key plus its last path segment. store and load do the file I/O, and putValue and
 * getValue wrap them with serialization through ParameterUtils and the serializer field. rootDir
 * and serializer have no initializer here, so callers assign them. I/O failures are rethrown as
 * KeyStoreException2 with the key or directory in the message.
 */
package unnamed;

import com.google.common.hash.Hashing;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * File-based implementation
 */
public final class FileKeyValueStorage implements KeyValueStore, ByteStore {
    public File rootDir;
    public StreamSerializer serializer;

    @Override
    public byte[] load(String key) {
        // A missing file stands for an absent key and yields null rather than an exception.
        try {
            File file = fileFor(key);
            return file.exists() ? Files.toByteArray(file) : null;
        } catch (IOException ex) {
            throw new KeyStoreException2(MessageFormatter2.concat("Can't read data under key '", key, "'."), ex);
        }
    }

    @Override
    public void remove(String key) {
        try {
            // deleteIfExists makes removing an absent key a no-op.
            java.nio.file.Files.deleteIfExists(fileFor(key).toPath());
        } catch (IOException ex) {
            throw new KeyStoreException2(ex);
        }
    }

    @Override
    public boolean contains(String key) {
        return fileFor(key).exists();
    }

    @Override
    public void clear() {
        File storeDir = rootDir;
        File[] filesToDelete;
        try {
            // A missing rootDir counts as already empty.
            if (!storeDir.exists()) {
                return;
            }
            // Only regular files directly in rootDir are deleted, and subdirectories are left in
            // place.
            filesToDelete = storeDir.listFiles(File::isFile);
            if (filesToDelete == null) {
                throw new KeyStoreException2(
                    "Can't clear storage. An error listing files it storage root dir '" + storeDir + "'"
                );
            }
            for (File file : filesToDelete) {
                java.nio.file.Files.deleteIfExists(file.toPath());
            }
        } catch (IOException ex) {
            throw new KeyStoreException2(
                     MessageFormatter2.concat(
                         "Can't clear storage '", storeDir.getAbsolutePath(), "'"
                     ), ex
                 );
        }
    }

    /**
     * Gives file to store the key's value to
     *
     * @param key key for file obtaining
     * @return java.io.File instance for the file that will contain the key's value
     */
    public File fileFor(String key) {
        // Example: for key "cache/user.json" the last '/' is at index 5, so ind becomes 6 and the
        // name is the MD5 hex of the key followed by "user.json". A key with no separator appends
        // the whole key, and a key ending in a separator appends nothing. getBytes uses the
        // platform default charset.
        int ind = Math.max(key.lastIndexOf('/'), key.lastIndexOf('\\'));
        ind = ind < 0 ? 0 : ind + 1;
        String fileName = Hashing.md5().hashBytes(key.getBytes()).toString()
            + (ind > key.length() ? "" : key.substring(ind, key.length()));
        return new File(rootDir, fileName);
    }

    @Override
    public <T> T getValue(String key) {
        try {
            byte[] bytes = load(key);
            // A missing key returns null without touching the serializer, and only
            // KeyStoreException2 is rewrapped with the key.
            return bytes == null ? null : (T) ParameterUtils.deserialize(serializer, bytes);
        } catch (KeyStoreException2 ex) {
            throw new KeyStoreException2(
                MessageFormatter2.concat("Can't get an object from store. key: '", key, "'."), ex
            );
        }
    }

    @Override
    public void store(String key, byte[] data) {
        try {
            File storeDir = rootDir;
            // The directory is created lazily on the first store, and Guava's Files.write then
            // creates or overwrites the key's file.
            if (!storeDir.exists()) {
                if (!storeDir.mkdirs()) {
                    throw new KeyStoreException2("Can't create storage folder '" + storeDir.getAbsolutePath() + "'");
                }
            }
            Files.write(data, fileFor(key));
        } catch (IOException ex) {
            throw new KeyStoreException2(MessageFormatter2.concat("Can't save data under key '", key, "'."), ex);
        }
    }

    @Override
    public <T> void putValue(String key, T obj) {
        try {
            byte[] serialized = ParameterUtils.serialize(serializer, obj);
            store(key, serialized);
        } catch (KeyStoreException2 ex) {
            throw new KeyStoreException2(
                String.format("Can't save object to storage. key: '%s' , object: %s", key, obj),
                ex
            );
        }
    }

    @Override
    public Set keys() {
        // Yields file names as built by fileFor, not the original keys, which the hash cannot give
        // back. A missing or unlistable rootDir throws.
        File[] keyFiles = rootDir.listFiles(File::isFile);
        if (keyFiles == null) {
            throw new KeyStoreException2("Can't list files it storage root dir '" + rootDir + "'");
        }
        Set<String> names = new HashSet<>();
        for (File f : keyFiles) {
            names.add(f.getName());
        }
        return names;
    }
}
