/*
 * Memberless marker type that also implements Serializable, so instances can be serialized.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyMarker7 implements Marker, Serializable
{
}
