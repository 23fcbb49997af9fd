/*
 * Serializes a ViewConfig into bytes in one of two formats. Before either encoding, it writes the
 * current SettingsBuilder state into the config as a snapshot.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class Event2 {
    public final ViewConfig config;
    public SettingsBuilder options = new SettingsBuilder();
    public final int style;

    public Event2(ViewConfig viewConfig, int i) {
        this.config = viewConfig;
        Platform.ensureInitialized();
        this.style = i;
    }

    /**
     * Format 0 gives text encoded as UTF-8, and any other value gives the binary protocol
     * encoding. The config's pageLayout is overwritten on every call, so the config is changed as
     * a side effect.
     */
    public final byte[] toUtf8Bytes(int i) {
        // Compact output is turned on only for the text format; timestamps are always off.
        this.options.compact = i == 0;
        SettingsBuilder settingsBuilder = this.options;
        settingsBuilder.includeTimestamps = Boolean.FALSE;
        this.config.pageLayout = new SettingsSnapshot(settingsBuilder);
        try {
            Platform.ensureInitialized();
            if (i == 0) {
                ConfigSerializer configSerializer = new ConfigSerializer(this.config);
                WriterOptions options2 = new WriterOptions();
                InjectorHelper.CONFIG.configure(options2);
                // With ignoreNulls set, null values are left out of the text output instead of
                // being written.
                options2.ignoreNulls = true;
                StringWriter stringWriter = new StringWriter();
                try {
                    StreamWriter streamWriter = new StreamWriter(stringWriter, options2.objectEncoders, options2.valueEncoders, options2.fallbackEncoder, options2.ignoreNulls);
                    streamWriter.write(configSerializer);
                    streamWriter.finish();
                    // The writer is flushed so the StringWriter holds all the text before it is
                    // read.
                    streamWriter.out.flush();
                } catch (IOException unused) {
                }
                // An IOException while writing is caught, so the bytes of whatever text was
                // written so far are returned.
                return stringWriter.toString().getBytes("utf-8");
            }
            ConfigSerializer configSerializer2 = new ConfigSerializer(this.config);
            CollectedData collectedData = new CollectedData();
            InjectorHelper.CONFIG.configure(collectedData);
            // The encoder maps are copied into new HashMaps before being handed to the
            // ProtocolEncoder.
            HashMap hashMap = new HashMap(collectedData.objectEncoders);
            HashMap hashMap2 = new HashMap(collectedData.valueEncoders);
            Tags tags = collectedData.fallbackEncoder;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                new ProtocolEncoder(byteArrayOutputStream, hashMap, hashMap2, tags).encode(configSerializer2);
            } catch (IOException unused2) {
            }
            return byteArrayOutputStream.toByteArray();
        } catch (UnsupportedEncodingException e) {
            // Only getBytes("utf-8") on the text path can raise this checked exception, and here
            // it becomes an unchecked one.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
