package unnamed;

import java.util.Map;

public interface AnnotatedMap<K, V> extends Map<K, V>, KV {
    Object snapshot();
}
