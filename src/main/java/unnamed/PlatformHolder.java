/*
 * Holds a constant FqName for kotlin.internal.PlatformDependent.
 */
package unnamed;

public final class PlatformHolder {
    public static final FqName PLATFORM_DEPENDENT = new FqName("kotlin.internal.PlatformDependent");
}
