/*
 * Zero-argument function that, when computed, takes the declaration's annotations and resolves
 * them with the context's annotation type qualifier resolver against the context's default type
 * qualifier value.
 */
package unnamed;

public final class DeferredAnnotationsProvider extends AbstractLambda implements Function0 {
    public final LazyJavaContext receiver;
    public final ReloadableSource declaration;

    public DeferredAnnotationsProvider(LazyJavaContext receiver, ReloadableSource declaration) {
         // Arity 0 matches Function0.
         super(0);
         this.receiver = receiver;
         this.declaration = declaration;
    }

    @Override
    public final Object computeValue() {
        Object annotations;
        AnnotationDescriptor it = this.declaration.getAnnotations();
        LazyJavaContext lazyJavaContext = this.receiver;
        Intrinsics.checkNotNullParameter("<this>", lazyJavaContext);
        Intrinsics.checkNotNullParameter("additionalAnnotations", it);
        Java4KotlinAdapter j4 = lazyJavaContext.components.annotationTypeQualifierResolver;

        // Reads the lazily held default qualifier value each time computeValue runs.
        TypeInfo typeInfo = (TypeInfo) lazyJavaContext.defaultTypeQualifierDelegate.getValue();
        annotations = j4.resolve(typeInfo, it);
        return annotations;
    }
}
