/*
 * Kotlin one-argument function type under a Java interface name, adding no members.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Converter5<P, R> extends Function1<P, R> {
}
