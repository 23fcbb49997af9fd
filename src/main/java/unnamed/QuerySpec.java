/*
 * Stores cache entries on disk, one file per entry id. put serializes the meta and then the value,
 * encrypts the bytes and writes the random IV followed by the ciphertext. read reverses these
 * steps and returns both objects, and get and getMeta each pick one of them. fileOf maps every id
 * to its file, so all methods agree on where an entry lives. Only put creates the directory.
 */
package unnamed;

import com.welrotec.android.cache.CacheMeta;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Disk layer: one file per entry in the directory, holding the meta and the value, encrypted with
 * the key (AES/CBC, a fresh IV in front of each file).
 */
public final class QuerySpec implements CacheStore {
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Matches the AES block size; read splits each file at this offset into IV and ciphertext.
     */
    public static final int IV_LENGTH = 16;

    public final File directory;
    public final SecretKey key;
    public final SecureRandom random;

    public QuerySpec(File directory, SecretKey key) {
        this.directory = directory;
        this.key = key;
        this.random = new SecureRandom();
    }

    @Override
    public <T> T get(String entryId) {
        Object[] entry = read(entryId);
        // entry[1] is the value because put writes the meta first. The cast is unchecked, so a
        // wrong T fails at the caller.
        return entry != null ? (T) entry[1] : null;
    }

    @Override
    public <T> void put(String entryId, T value, CacheMeta meta) {
        // The folder is created on the first write, and a failure to create it is reported before
        // any encryption work is done.
        if (!directory.exists() && !directory.mkdirs()) {
            throw new WrappedRuntimeException("Can't create cache folder '" + directory.getAbsolutePath() + "'", null);
        }
        try {
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            ObjectOutputStream objects = new ObjectOutputStream(plain);
            objects.writeObject(meta);
            objects.writeObject(value);
            objects.close();
            // A fresh random IV on every write means the same value written twice gives different
            // file contents.
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plain.toByteArray());
            // FileOutputStream truncates an existing file, so put replaces any entry with the same
            // id.
            OutputStream out = new FileOutputStream(fileOf(entryId));
            try {
                // The IV is written first and unencrypted; read takes the first IV_LENGTH bytes
                // back as the IV.
                out.write(iv);
                out.write(encrypted);
            } finally {
                out.close();
            }
        } catch (IOException | GeneralSecurityException e) {
            throw new WrappedRuntimeException("Can't write cache entry '" + entryId + "'", e);
        }
    }

    @Override
    public boolean contains(String entryId) {
        // A null id gives false here; no other method checks for null.
        return entryId != null && fileOf(entryId).exists();
    }

    @Override
    public void remove(String entryId) {
        // The result of delete is ignored, so removing an absent entry does nothing.
        fileOf(entryId).delete();
    }

    @Override
    public <M extends CacheMeta> M getMeta(String entryId) {
        Object[] entry = read(entryId);
        // entry[0] is the meta, the first object put wrote.
        return entry != null ? (M) entry[0] : null;
    }

    /**
     * Gives the meta and the value of the entry, or null when there is no file for it.
     */
    public Object[] read(String entryId) {
        File file = fileOf(entryId);
        if (!file.exists()) {
            return null;
        }
        try {
            byte[] bytes = new byte[(int) file.length()];
            InputStream in = new FileInputStream(file);
            try {
                int read = 0;
                // in.read may return fewer bytes than asked for, so this loops until the array is
                // full. Reaching the end of the stream first means the file shrank after its
                // length was taken.
                while (read < bytes.length) {
                    int count = in.read(bytes, read, bytes.length - read);
                    if (count < 0) {
                        throw new IOException("Cache file '" + file.getName() + "' is truncated");
                    }
                    read += count;
                }
            } finally {
                in.close();
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(bytes, 0, IV_LENGTH));
            // A wrong key or an altered file usually shows here as a padding failure. That is a
            // GeneralSecurityException, so it is wrapped below.
            byte[] plain = cipher.doFinal(bytes, IV_LENGTH, bytes.length - IV_LENGTH);
            ObjectInputStream objects = new ObjectInputStream(new ByteArrayInputStream(plain));
            try {
                // The objects are read in the order put wrote them: meta, then value.
                return new Object[] {objects.readObject(), objects.readObject()};
            } finally {
                objects.close();
            }
        } catch (IOException | ClassNotFoundException | GeneralSecurityException e) {
            throw new WrappedRuntimeException("Can't read cache entry '" + entryId + "'", e);
        }
    }

    /**
     * The file is named by the SHA-256 of the key, so any key gives a valid file name.
     */
    public File fileOf(String entryId) {
        try {
            // Any id, whatever its characters or length, gives 32 digest bytes and therefore a
            // 64-character hex name.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(entryId.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero, so a byte of 5 gives "05" and every name has the
                // same length.
                name.append(String.format("%02x", b));
            }
            return new File(directory, name.toString());
        } catch (GeneralSecurityException e) {
            throw new WrappedRuntimeException("Can't name cache entry '" + entryId + "'", e);
        }
    }
}
