/*
 * Holds the qualified names of two Kotlin internal annotations, NoInfer and Exact.
 */
package unnamed;

import java.util.Set;

public final class InternalAnnotationNames {
    public static final Set<FqName> annotationNames = Pairs.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});
}
