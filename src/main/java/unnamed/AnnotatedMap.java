/*
 * A Kotlin-marked Map that adds a snapshot method returning a plain Object.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface AnnotatedMap<K, V> extends Map<K, V>, KMappedMarker {
    Object snapshot();
}
