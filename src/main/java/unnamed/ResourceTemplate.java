/*
 * The cache mode starts at TIMEOUT, and setCacheInfo fills the inherited timestamp and key in one
 * call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Send parameters that also carry cookies for the request headers and the cache mode.
 */
public class ResourceTemplate extends CachedEntry {

    /**
     * Starts empty; callers fill the list, since only the reference is final.
     */
    public final List<ProjectCookies> cookies = new ArrayList<>();

    public CacheMode mode = CacheMode.TIMEOUT;

    public String name;

    public final ArrayList<String> tags = new ArrayList<>();

    public final void setCacheInfo(long timestamp, String key) {
        this.timestamp = timestamp;
        this.key = key;
    }
}
