/*
 * Unpacks the three components of a NetworkConfig into typed fields; a component of another type
 * throws ClassCastException.
 */
package unnamed;

public final class ParsedEntry {

    public final ConfigHolder key;

    public final Integer count;

    public final LongSixTuple payload;

    public ParsedEntry(NetworkConfig config) {
        this.key = (ConfigHolder) config.first;
        this.count = (Integer) config.second;
        this.payload = (LongSixTuple) config.third;
    }

}
