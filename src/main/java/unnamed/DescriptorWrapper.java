/*
 * Presents one placeholder property descriptor built from error constants at construction. The
 * constructor creates a FunctionDescriptorImpl with open modality, empty annotations, the
 * error-property name, declaration kind and no source, then initializes it with the error property
 * type and empty lists. Almost every interface method forwards to that delegate, either by calling
 * its methods or by reading its fields directly. A few answers are fixed here instead: no user
 * data and never hidden for a signature clash. setOverriddenDescriptors is the only method that
 * writes into the delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DescriptorWrapper implements CallableMemberDescriptor {

	/**
	 * The sole state; set once in the constructor and shared by every forwarding method.
	 */
	public final FunctionDescriptorImpl delegate;

	@Override
	public List<JavaTypeMapping> getTypeParameters() {
		return delegate.getTypeParameters();
	}

	@Override
	public ArrayList getValueParameters() {
		return delegate.getValueParameters();
	}

	@Override
	public DescriptorVisibility newCopyBuilder(Name name, Modality modality, CopyContext copyContext, DescriptorVisibility.Kind kind) {
		return delegate.newCopyBuilder(name, modality, copyContext, kind);
	}

	@Override
	public boolean isInline() {
		return delegate.isInline();
	}

	@Override
	public ReceiverParameterDescriptor getDispatchReceiver() {
		// Several getters return delegate fields directly rather than calling a delegate method.
		return delegate.F;
	}

	@Override
	public ConstantValue<?> getCompileTimeInitializer() {
		return delegate.getCompileTimeInitializer();
	}

	@Override
	public <R, D> R accept(Visitor<R, D> visitor, D d) {
		// The visitor receives the delegate, not this wrapper, so the overload chosen is the one
		// for FunctionDescriptorImpl.
		return visitor.visit(delegate, d);
	}

	@Override
	public boolean isActual() {
		return delegate.B;
	}

	@Override
	public boolean isInfix() {
		return delegate.z;
	}

	@Override
	public boolean isSuspend() {
		return delegate.q;
	}

	@Override
	public ReceiverParameterDescriptor getExtensionReceiverParameter() {
		return delegate.G;
	}

	@Override
	public KotlinType getReturnType() {
		return delegate.L;
	}

	@Override
	public AbstractType getOriginal() {
		// The original comes from the delegate, so callers comparing originals see the delegate's,
		// not this wrapper.
		return delegate.getOriginal();
	}

	@Override
	public boolean isHiddenToOvercomeSignatureClash() {
		return false;
	}

	@Override
	public CallableMemberDescriptor substitute(TypeSubstitutor substitutor) {
		Intrinsics.f("substitutor", substitutor);
		return delegate.substitute(substitutor);
	}

	@Override
	public SourceElement getVisibility() {
		return delegate.getVisibility();
	}

	@Override
	public KotlinType getDelegatedType() {
		return delegate.K;
	}

	@Override
	public List<ReceiverParameterDescriptor> getContextReceiverParameters() {
		return delegate.getContextReceiverParameters();
	}

	@Override
	public DeclarationDescriptor getContainingDeclaration() {
		return delegate.getContainingDeclaration();
	}

	@Override
	public PropertyName getName() {
		return delegate.getName();
	}

	@Override
	public MemberScope getStaticScope() {
		return delegate.I;
	}

	@Override
	public Name getSourceName() {
		return delegate.getSourceName();
	}

	@Override
	public boolean hasSyntheticBody() {
		return delegate.y;
	}

	@Override
	public DescriptorVisibility.Kind getKind() {
		return delegate.getKind();
	}

	@Override
	public PropertyGetterDescriptor getGetter() {
		return delegate.J;
	}

	@Override
	public List<ValueParameter> getValueParameterList() {
		return delegate.getValueParameterList();
	}

	@Override
	public boolean isFakeOverride() {
		return delegate.A;
	}

	@Override
	public Modality getModality() {
		return delegate.getModality();
	}

	@Override
	public <V> V getUserData(ProviderBase.Key<V> key) {
		// No user data is stored, so every key yields null.
		return null;
	}

	@Override
	public boolean isDefault() {
		return delegate.D;
	}

	@Override
	public Annotations getAnnotations() {
		Annotations annotations = delegate.getAnnotations();
		Intrinsics.e("<get-annotations>(...)", annotations);
		return annotations;
	}

	@Override
	public void setOverriddenDescriptors(Collection<? extends DescriptorVisibility> collection) {
		// The collection is stored straight into a delegate field; this is the only change made to
		// the delegate after construction.
		delegate.v = (Collection<? extends CallableMemberDescriptor>) collection;
	}

	@Override
	public AbstractType getExtensionReceiverType() {
		return delegate.getExtensionReceiverType();
	}

	@Override
	public Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors() {
		return delegate.getOverriddenDescriptors();
	}

	@Override
	public CallableMemberDescriptor getBase() {
		return delegate.getBase();
	}

	public DescriptorWrapper() {
		ErrorTypes errorTypes = ErrorTypes.INSTANCE;

		// The delegate must be created and initialized before it is assigned, because the field is
		// final and all forwarding relies on it.
		FunctionDescriptorImpl impl = FunctionDescriptorImpl.create(ErrorTypes.UNRESOLVED_TYPE, Modality.OPEN, AnnotationDefaults.EMPTY, true, PropertyName.identifier(ErrorNames.ERROR_PROPERTY.getDebugText()), DescriptorVisibility.Kind.DECLARATION, SourceElement.NO_SOURCE);
		ErrorType errorType = ErrorTypes.ERROR_PROPERTY_TYPE_ERROR;

		EmptyList emptyList = EmptyList.INSTANCE;

		// Initialization fills in the error property type, with the same empty list used for the
		// two list arguments.
		impl.initialize(errorType, emptyList, null, null, emptyList);
		this.delegate = impl;
	}
}
