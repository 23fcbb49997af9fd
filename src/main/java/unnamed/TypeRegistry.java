/*
 * Builds once, when the class loads, an insertion-ordered set of Pair6 values for six annotation
 * names (metadata, not-null, nullable, target, retention, documented) and a separate value for the
 * repeatable annotation.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class TypeRegistry {
    public static final LinkedHashSet<Pair6> ANNOTATION_IDS;
    public static final Pair6 REPEATABLE_ANNOTATION_ID;

    static {
        Iterable<vI> annotationNames = (Iterable<vI>) CollectionUtilsKt.listOf(new vI[]{
                AnnotationFqNames.METADATA, AnnotationFqNames.NOT_NULL, AnnotationFqNames.NULLABLE,
                AnnotationFqNames.TARGET, AnnotationFqNames.RETENTION, AnnotationFqNames.DOCUMENTED});
        ANNOTATION_IDS = new LinkedHashSet<Pair6>();
        for (vI name : annotationNames) {
            ANNOTATION_IDS.add(Pair6.of(name));
        }
        REPEATABLE_ANNOTATION_ID = Pair6.of(AnnotationFqNames.REPEATABLE);
    }
}
