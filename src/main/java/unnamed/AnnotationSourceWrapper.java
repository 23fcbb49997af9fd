/*
 * Pairs a property name, which goes to the superclass, with an annotation; b() returns a new Dl0
 * built from that annotation on every call.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationSourceWrapper extends El0 implements yS {
    public final Annotation annotation;

    public AnnotationSourceWrapper(F60 propertyName, Annotation annotation) {
        super(propertyName);
        this.annotation = annotation;
    }

    @Override
    public final Dl0 b() {
        return new Dl0(this.annotation);
    }
}
