/*
 * Function0 producing a T, under a named type, adding no members.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface TypedListener<T> extends Function0<T> {
}
