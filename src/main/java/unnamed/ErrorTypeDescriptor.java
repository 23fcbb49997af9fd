/*
 * An error-type constructor reference with no parameters and no overridden descriptors. It reports
 * the unresolved-type classifier as its source and carries a message that the constructor builds
 * once from an error kind and its format arguments.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ErrorTypeDescriptor implements TypeConstructorRef {
   public final ErrorKind kind;
   public final String[] formatParams;
   public final String message;

   public ErrorTypeDescriptor(ErrorKind kind, String... formatParams) {
      super();
      NullChecks.checkParameter("kind", kind);
      NullChecks.checkParameter("formatParams", formatParams);
      this.kind = kind;
      this.formatParams = formatParams;
      String format = ErrorCategory.ERROR_TYPE.getFormat();
      // The kind's format is filled with the parameters first, and that text is then placed into
      // the general error-type format. For example, kind format "%s" with parameter "UInt" gives
      // ERROR_TYPE's format applied to "UInt".
      this.message = String.format(format, String.format(this.kind.getFormat(), Arrays.copyOf(this.formatParams, this.formatParams.length)));
   }

   @Override
   public final boolean isFake() {
      return false;
   }

   @Override
   public final Classifier getSource() {
      ErrorTypes.INSTANCE.getClass();
      return ErrorTypes.UNRESOLVED_TYPE;
   }

   @Override
   public final List<TypeParam> getParameters() {
      return Empties.LIST;
   }

   @Override
   public final Collection<TypeArgumentHolder> getOverriddenDescriptors() {
      return Empties.LIST;
   }

   @Override
   public final String toString() {
      return this.message;
   }

   @Override
   public final UnitSource getReturnType() {
      return (StandardBuiltIns) StandardBuiltIns.instance.getValue();
   }
}
