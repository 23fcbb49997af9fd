/*
 * Single shared GV instance for local functions, lambdas, anonymous functions, local variables and
 * typealiases; asking it for d, h, i or m throws cX with one fixed unsupported-reflection message.
 */
package unnamed;

import java.util.Collection;

public final class LocalDeclarationContainer extends GV {
   public static final LocalDeclarationContainer INSTANCE = new LocalDeclarationContainer();

   @Override
   public Class<?> d() {
      throw new cX("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0);
   }

   @Override
   public ti0 j(int i) {
      // Unlike the other overrides this does not throw: every index yields null, so callers must
      // handle a null result.
      return null;
   }

   @Override
   public Collection<Vr> h() {
      throw new cX("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0);
   }

   @Override
   public Collection<bK> i(F60 f) {
      throw new cX("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0);
   }

   @Override
   public Collection<ti0> m(F60 f) {
      throw new cX("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0);
   }
}
