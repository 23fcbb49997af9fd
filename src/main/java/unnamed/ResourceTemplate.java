package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Send parameters that also carry cookies for the request headers and the cache mode.
 */
public class ResourceTemplate extends CachedEntry {

    public final List<ProjectCookies> cookies = new ArrayList<>();

    public CacheMode mode = CacheMode.TIMEOUT;

    public final void setCacheInfo(long timestamp, String key) {
        this.timestamp = timestamp;
        this.key = key;
    }
}
