/*
 * Builds a new LazyClassDescriptor that keeps the owner's containing declaration and Java class
 * but resolves under a freshly built ResolverComponents and ResolverContext. invoke has only a
 * default branch, so every kind takes the same path; owner must be a LazyClassDescriptor and
 * callback a Binding2, or the casts throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The other role of CompositeAction (kotlin-reflect's copy of a lazy Java class descriptor under
 * new resolver components), a library internal the app never runs.
 */
public final class CompositeAction {
    public final int kind;
    public final Object owner;
    public final Object callback;

    public CompositeAction(int kind, Object owner, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    public final Object invoke() {
        switch (kind) {
            default:
                LazyClassDescriptor descriptor = (LazyClassDescriptor) owner;
                descriptor.getClass();
                ResolverContext context = descriptor.context;
                ResolverComponents components = context.components;
                components.getClass();
                ModuleResolver moduleResolver = components.javaModuleResolver;
                TypeChecker kotlinTypeChecker = components.kotlinTypeChecker;
                // The arguments must stay in the order of ResolverComponents' constructor.
                // javaModuleResolver and kotlinTypeChecker are read into locals first but passed
                // on unchanged, so every field of the copy holds the original's value.
                ResolverComponents copiedComponents = new ResolverComponents(
                        components.storageManager, components.finder, components.kotlinClassFinder,
                        components.deserializedDescriptorResolver, components.signaturePropagator,
                        components.errorReporter, components.javaPropertyInitializerEvaluator,
                        components.samConversionResolver, components.sourceElementFactory,
                        components.moduleClassResolver, components.packagePartProvider,
                        components.supertypeLoopChecker, components.lookupTracker, components.module,
                        components.reflectionTypes, components.annotationTypeQualifierResolver,
                        components.signatureEnhancement, components.javaClassesTracker, components.settings,
                        moduleResolver, kotlinTypeChecker, components.javaTypeEnhancementState
                );
                // Only the components are replaced; the type parameter resolver and qualifier
                // defaults are carried over from the old context.
                ResolverContext newContext = new ResolverContext(
                        copiedComponents, context.typeParameterResolver, context.qualifierDefaults);
                DeclarationNode containingDeclaration = descriptor.getContainingDeclaration();
                Intrinsics.checkNotNullExpressionValue(containingDeclaration, "getContainingDeclaration(...)");
                JavaClassModel javaClass = descriptor.javaClass;
                // callback becomes the new descriptor's fourth argument.
                return new LazyClassDescriptor(newContext, containingDeclaration, javaClass, (Binding2) callback);
        }
    }
}
