package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * One nullary action whose behaviour is picked by kind; owner and callback change type with the
 * kind.
 */
public final class CompositeAction extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object callback;

    public CompositeAction(int kind, Object owner, Object callback) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Dismisses first, then reports false to the callback.
            case 0:
                ((Dismissible) owner).dismiss();
                ((Function1) callback).invoke(false);
                return Unit.INSTANCE;
            default:
                LazyClassDescriptor descriptor = (LazyClassDescriptor) owner;
                descriptor.getClass();
                ResolverContext context = descriptor.context;
                ResolverComponents components = context.components;
                components.getClass();
                ModuleResolver moduleResolver = components.javaModuleResolver;
                TypeChecker kotlinTypeChecker = components.kotlinTypeChecker;
                // Copies every component into a new instance, keeping the module resolver and type
                // checker taken above.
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
                ResolverContext newContext = new ResolverContext(
                        copiedComponents, context.typeParameterResolver, context.qualifierDefaults);
                DeclarationNode containingDeclaration = descriptor.getContainingDeclaration();
                // A descriptor being rebuilt must have a containing declaration; null fails here.
                Intrinsics.checkNotNullExpressionValue(containingDeclaration, "getContainingDeclaration(...)");
                JavaClassModel javaClass = descriptor.javaClass;
                // Builds a new descriptor for the same Java class under the copied context, with
                // callback as its binding.
                return new LazyClassDescriptor(newContext, containingDeclaration, javaClass, (Binding2) callback);
        }
    }
}
