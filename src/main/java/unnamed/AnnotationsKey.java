/*
 * An attribute keyed by an annotation set. Intersecting keeps this key only when the other key is
 * equal to it. Merging joins both sets into a new key. Equality and hash code depend on the set
 * alone.
 */
package unnamed;

public final class AnnotationsKey extends AttributeBase<AnnotationsKey> {
    public final AnnotationSet annotations;

    public AnnotationsKey(AnnotationSet annotationSet) {
        RuntimeChecks.checkParameterNotNull("annotations", annotationSet);
        this.annotations = annotationSet;
    }

    @Override
    public final AnnotationsKey intersect(AttributeBase attribute) {
        // The result is this key when the two keys are equal and null otherwise.
        return RuntimeChecks.areEqual((AnnotationsKey) attribute, this) ? this : null;
    }

    @Override
    public final AnnotationsKey merge(AttributeBase attribute) {
        AnnotationsKey annotationsKey = (AnnotationsKey) attribute;
        // A null attribute leaves this key as it is, so nothing is joined.
        return annotationsKey == null ? this : new AnnotationsKey(AnnotationsUtil.compose(this.annotations, annotationsKey.annotations));
    }

    @Override
    public final Descriptor<? extends AnnotationsKey> getTypeClass() {
        return ReflectionHolder.factory.getClassReference(AnnotationsKey.class);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AnnotationsKey)) {
            return false;
        }
        return RuntimeChecks.areEqual(((AnnotationsKey) obj).annotations, this.annotations);
    }

    @Override
    public final int hashCode() {
        return this.annotations.hashCode();
    }
}
