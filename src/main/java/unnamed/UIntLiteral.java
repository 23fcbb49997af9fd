/*
 * Constant for an unsigned int literal. It prints as the int value followed by ".toUInt()", and
 * its type is the UInt class found in the given module, or an error type when that class is not
 * found.
 */
package unnamed;

public final class UIntLiteral extends UShortConstantBase {
   public UIntLiteral(int value) {
      super(value);
   }

   @Override
   public final String toString() {
      return ((Number)this.value).intValue() + ".toUInt()";
   }

   @Override
   public final TypeArgumentHolder getType(GraphNode module) {
      NullChecks.checkParameter("module", module);
      ClassDecl descriptor = ModuleLookup.findClass(module, BuiltInNames.Ids.uInt);
      SupertypeInfo type = descriptor != null ? descriptor.getDefaultType() : null;
      return type == null ? ErrorTypes.createErrorTypeWithDefaults(ErrorKind.NOT_FOUND_UNSIGNED_TYPE, "UInt") : type;
   }
}
