/*
 * Abstract Kotlin type that answers constructor, nullability, arguments, annotations and member
 * scope by asking the type returned by getDelegate. Subclasses supply the delegate and
 * createRefined, which lets refinement rebuild an instance of their own kind.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingKotlinType extends KotlinTypeBase {
  /**
   * Called by refine with the delegate already converted, so a subclass wraps the new delegate in
   * a fresh instance of itself.
   */
  public abstract DelegatingKotlinType createRefined(KotlinTypeBase kotlinTypeBase);

  public abstract KotlinTypeBase getDelegate();

  @Override
  public ConstructorRef getConstructor() {
    return getDelegate().getConstructor();
  }

  @Override
  public AbstractType refineType(TypeSystemBase typeSystemBase) {
    return refine(typeSystemBase);
  }

  @Override
  public RefinedDescriptor refineDescriptor(TypeSystemBase typeSystemBase) {
    return refine(typeSystemBase);
  }

  /**
   * Both refineType and refineDescriptor end up here: the delegate goes through
   * typeSystemBase.toSimpleType, is cast to KotlinTypeBase and is wrapped by createRefined.
   */
  public KotlinTypeBase refine(TypeSystemBase typeSystemBase) {
    PR.f("kotlinTypeRefiner", typeSystemBase);
    return createRefined((KotlinTypeBase) typeSystemBase.toSimpleType(getDelegate()));
  }

  @Override
  public boolean isMarkedNullable() {
    return getDelegate().isMarkedNullable();
  }

  @Override
  public final List<TypeRef> getArguments() {
    return getDelegate().getArguments();
  }

  @Override
  public final AnnotationsHolder getAnnotations() {
    return getDelegate().getAnnotations();
  }

  @Override
  public final MemberScopeHolder getMemberScope() {
    return getDelegate().getMemberScope();
  }
}
