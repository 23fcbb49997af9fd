/*
 * Base for substitutions that map an abstract type to a replacement. Apart from substitute, every
 * hook is an identity by default: annotations and top-level types come back unchanged, and the
 * capturing and raw flags are false. EMPTY is a shared substitution that replaces nothing.
 */
package unnamed;

public abstract class TypeSubstitution {

    public static final Empty EMPTY = new Empty();

    public static final class Empty extends TypeSubstitution {
        @Override
        public final TypeRef substitute(AbstractType abstractType) {
            // Returning null means no replacement, whatever type is given.
            return null;
        }

        @Override
        public final String toString() {
            return "Empty TypeSubstitution";
        }
    }

    public abstract TypeRef substitute(AbstractType key);

    public boolean isEmpty() {
        // True only for Empty, which is final; other substitutions that happen to replace nothing
        // still report false.
        return this instanceof Empty;
    }

    public boolean isCapturing() {
        return false;
    }

    public boolean isRaw() {
        return false;
    }

    public AnnotationSet annotate(AnnotationSet contextualAnnotations) {
        NullChecks.checkParameter("annotations", contextualAnnotations);
        return contextualAnnotations;
    }

    public AbstractType substituteTopLevel(
            AbstractType topLevelType,
            TypeVariance position
    ) {
        NullChecks.checkParameter("topLevelType", topLevelType);
        NullChecks.checkParameter("position", position);
        return topLevelType;
    }
}
