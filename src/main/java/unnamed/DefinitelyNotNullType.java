/*
 * Wraps a Kotlin type to mark it as definitely not null, printed as the original followed by " &
 * Any". The wrapper reports itself as never nullable and otherwise delegates to the original type.
 * It rebuilds itself when attributes or the delegate change, so the
 * useCorrectedNullabilityForTypeParameters flag is carried along. Asking for a nullable version
 * unwraps back to the original made nullable. The companion's factory decides whether wrapping a
 * given type is meaningful and returns null when it is not.
 */
package unnamed;

public final class DefinitelyNotNullType extends DelegatingKotlinType implements TypeParameterLike, NotNullMarker {
   public final KotlinTypeBase original;
   public final boolean useCorrectedNullabilityForTypeParameters;

   public DefinitelyNotNullType(KotlinTypeBase original, boolean useCorrectedNullabilityForTypeParameters) {
      this.original = original;
      this.useCorrectedNullabilityForTypeParameters = useCorrectedNullabilityForTypeParameters;
   }

   @Override
   public final boolean isTypeParameter() {
      AbstractType original = this.original;
      // Counts as a type parameter when the original's constructor is a type variable or its
      // declaration descriptor is a JavaTypeMapping.
      return original.getConstructor() instanceof TypeVariableConstructor
            || original.getConstructor().getDeclarationDescriptor() instanceof JavaTypeMapping;
   }

   @Override
   public final boolean isMarkedNullable() {
      return false;
   }

   @Override
   public final KotlinTypeBase makeNullableAsSpecified(boolean nullable) {
      // Making it nullable drops the wrapper entirely, while asking for non-null keeps this same
      // instance.
      return nullable ? this.original.makeNullableAsSpecified(nullable) : this;
   }

   @Override
   public final KotlinTypeBase replaceAttributes(ClassDescriptorHolder newAttributes) {
      Checks.checkParameter("newAttributes", newAttributes);
      return new DefinitelyNotNullType(this.original.replaceAttributes(newAttributes), this.useCorrectedNullabilityForTypeParameters);
   }

   @Override
   public final KotlinTypeBase getDelegate() {
      return this.original;
   }

   @Override
   public final DelegatingKotlinType replaceDelegate(KotlinTypeBase delegate) {
      return new DefinitelyNotNullType(delegate, this.useCorrectedNullabilityForTypeParameters);
   }

   @Override
   public final RefinedDescriptor substitutionResult(AbstractType replacement) {
      Checks.checkParameter("replacement", replacement);
      // Substitution re-applies the not-null marking to the replacement's expanded type, using the
      // same flag.
      return SpecialTypes.makeNotNull(replacement.getExpandedType(), this.useCorrectedNullabilityForTypeParameters);
   }

   @Override
   public final String toString() {
      return this.original + " & Any";
   }

   public static final class Companion {
      // Returns null when the type cannot hold an undefined nullability
      public static DefinitelyNotNullType makeDefinitelyNotNull(RefinedDescriptor type, boolean useCorrectedNullabilityForTypeParameters) {
         Checks.checkParameter("type", type);
         DefinitelyNotNullType result;
         // An already wrapped type is returned as is, so wrappers are never nested.
         if (type instanceof DefinitelyNotNullType) {
            result = (DefinitelyNotNullType) type;
         } else {
            boolean makesSense;
            // Only type variables, Java-mapped parameters, captured types and inference stubs can
            // qualify; anything else yields null.
            if (!(type.getConstructor() instanceof TypeVariableConstructor)
                  && !(type.getConstructor().getDeclarationDescriptor() instanceof JavaTypeMapping)
                  && !(type instanceof CapturedType)
                  && !(type instanceof InferenceStubType)) {
               makesSense = false;
            } else if (type instanceof InferenceStubType) {
               // An inference stub qualifies only when it is nullable.
               makesSense = NullabilityUtils.isNullable(type);
            } else {
               Classifier descriptor = type.getConstructor().getDeclarationDescriptor();
               LazyTypeParameter parameter;
               if (descriptor instanceof LazyTypeParameter) {
                  parameter = (LazyTypeParameter) descriptor;
               } else {
                  parameter = null;
               }
               // An uninitialized lazy type parameter always qualifies. With the corrected flag
               // set, a Java-mapped parameter qualifies when it is nullable. Otherwise the type
               // qualifies when its lower bound is not a subtype of Any.
               makesSense = parameter != null && !parameter.initialized ? true
                     : useCorrectedNullabilityForTypeParameters && type.getConstructor().getDeclarationDescriptor() instanceof JavaTypeMapping
                     ? NullabilityUtils.isNullable(type)
                     : !SubtypeChecker.isSubtypeOfAny(
                           TypeCheckerStates.create(false, true, TypeSystemContext.INSTANCE, null, null, 24),
                           Assertions.lowerIfFlexible(type),
                           ((CheckerState.Policy.LowerBound) null).value);
            }
            if (makesSense) {
               if (type instanceof FlexibleType) {
                  FlexibleType flexible = (FlexibleType) type;
                  Checks.areEqual(flexible.lowerBound.getConstructor(), flexible.upperBound.getConstructor());
               }
               // For a flexible type, the wrapper holds its lower bound, made non-nullable.
               result = new DefinitelyNotNullType(Assertions.lowerIfFlexible(type).makeNullableAsSpecified(false), useCorrectedNullabilityForTypeParameters);
            } else {
               result = null;
            }
         }

         return result;
      }
   }
}
