/*
 * Loads key/value settings from the application.properties asset once, in the constructor, and
 * serves lookups over the loaded Properties. The constructor fails fast. A null context throws
 * through Preconditions, and any IOException while opening or reading the asset is rethrown as
 * IllegalStateException, so a constructed instance always holds loaded properties. Each getter
 * reads the shared Properties on every call. The server URL checks a JVM system property first.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.google.common.io.Closeables;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Инкапсулирует описание application.properties и доступ к параметрам приложения.
 */
public final class AppProperties {

    private static final String APP_PROPERTIES = "application.properties";
    private static final String NETWORK_READ_TIMEOUT = "network-read-timeout";
    private static final String DEEPLINK_BASE_PATH = "deeplink-base-path";
    private static final String SERVER_URL = "server-url";
    private static final String PROTOCOL_VERSION = "protocol-version";

    public final Context context;
    public final Properties properties;

    public AppProperties(Context context) {
        Preconditions.checkNotNull(context, "context must be not null!"); //NON-NLS
        this.context = context;
        InputStream in = null;
        Properties properties;
        try {
            in = context.getAssets().open(APP_PROPERTIES);
            properties = new Properties();
            // Decoding through an InputStreamReader with UTF-8 keeps non-Latin text intact;
            // Properties.load on a raw InputStream would decode it as ISO-8859-1.
            properties.load(new InputStreamReader(in, "UTF-8")); //NON-NLS
        } catch (IOException e) {
            throw new IllegalStateException("Can't load application properties '" + APP_PROPERTIES + "'!", e); //NON-NLS
        } finally {
            // Runs on success and on failure; in is still null if open() threw, which Guava's
            // closeQuietly ignores.
            Closeables.closeQuietly(in);
        }
        this.properties = properties;
    }

    public final int getNetworkReadTimeout() {
        // Parsed on every call; a present but non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        return Integer.valueOf(properties
                .getProperty(NETWORK_READ_TIMEOUT, "180000")); // 3 * 60 * 1000 по умолчанию
    }

    public final String getDeeplinkBasePath() {
        // Returns null when the key is absent; there is no default.
        return properties.getProperty(DEEPLINK_BASE_PATH);
    }

    /**
     * Адрес сервера. Системное свойство с тем же именем ("server-url") заменяет значение из файла:
     * так тесты направляют приложение на свой сервер.
     */
    public final String getServerUrl() {
        return System.getProperty(SERVER_URL, properties.getProperty(SERVER_URL));
    }

    /**
     * Версия протокола обмена с сервером.
     */
    public final String getProtocolVersion() {
        return properties.getProperty(PROTOCOL_VERSION);
    }

}
