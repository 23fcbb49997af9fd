package unnamed;

import java.util.HashSet;

@Deprecated
public final class TagSet extends FingerprintCallback {

    public static final Logger2 log = LoggerFactory.getLogger(TagSet.class);

    /**
     * Passes 2 to FingerprintCallback and starts with an empty HashSet in ref.
     */
    public TagSet() {
        super(2);
        ref = new HashSet<>();
    }
}
