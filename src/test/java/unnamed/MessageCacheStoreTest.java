/*
 * Builds a server-style packet by hand and saves it through a MessageCacheStore over a
 * LayeredCacheStore on a temporary folder with a new AES key. A second store is then built on the
 * same folder and key, and the test loads through it. The file scan shows the payload text never
 * appears in plain form on disk. The loaded message carries the id of the request it was loaded
 * for, not the server-1 id it was saved with.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.elvonix.messaging.MessageImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A server packet saved in the response cache is read back from the encrypted disk layer by a
 * cache whose memory layer starts empty; an entry whose time has passed is not served.
 */
public class MessageCacheStoreTest {

    private static final String VERSION = "1.0";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedPacketIsReadBackFromDiskAfterMemoryLayerIsGone() throws Exception {
        File dir = folder.newFolder("cache");
        SecretKey key = KeyGenerator.getInstance("AES").generateKey();
        ParserFactory serializer = new ParserFactory();
        Stopwatch sw = new Stopwatch();
        sw.logger = Stopwatch.LOGGER;

        // Packet layout: one byte with the version's length, then the version bytes, then the
        // serialized message. For "1.0" that is the byte 3 followed by three version bytes.
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        byte[] version = VERSION.getBytes(StandardCharsets.UTF_8);
        packet.write(version.length);
        packet.write(version);
        serializer.serialize(packet, new MessageImpl("server-1", "cached-products-payload"));

        CachedEntry entry = new CachedEntry();
        entry.key = "products";
        entry.timestamp = 60000L;
        new MessageCacheStore(new LayeredCacheStore(new QuerySpec(dir, key)), serializer, VERSION)
                .save(packet.toByteArray(), entry, sw);

        for (File file : dir.listFiles()) {
            // ISO-8859-1 maps every byte to exactly one char, so any plain run of the payload's
            // bytes in a file would show up in the string.
            assertFalse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains("cached-products-payload"));
        }

        MessageCacheStore restarted = new MessageCacheStore(new LayeredCacheStore(new QuerySpec(dir, key)), serializer, VERSION);
        MessageImpl request = new MessageImpl("none", "request");
        request.setId("client-7");
        Message loaded = restarted.loadIfPresent(request, entry, sw);
        assertEquals("cached-products-payload", loaded.getPayload());
        assertEquals("client-7", ((MessageImpl) loaded).getId());

        CachedEntry expired = new CachedEntry();
        expired.key = "rates";
        expired.timestamp = 0L;
        // After saving with timestamp 0 and sleeping a few milliseconds, load is expected to
        // return null, whereas the entry saved with 60000 was served.
        restarted.save(packet.toByteArray(), expired, sw);
        Thread.sleep(5);
        assertNull(restarted.load(request, expired, sw));
    }
}
