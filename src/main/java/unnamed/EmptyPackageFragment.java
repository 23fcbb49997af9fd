/*
 * Represents a package, identified only by its fully qualified name, that contains nothing: it
 * reports no subpackages, visits no fragments and returns null for any name lookup. Equality and
 * the hash code both come from the name alone, so two instances with equal names are
 * interchangeable, for example as map keys.
 */
package unnamed;

import java.util.Collection;

public final class EmptyPackageFragment extends PackageFragmentBase implements PackageFragmentProvider {

   public final FqName fqName;

   public EmptyPackageFragment(FqName fqName) {
      super();
      Intrinsics.checkNotNullParameter("fqName", fqName);
      this.fqName = fqName;
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof EmptyPackageFragment) {
         FqName otherFqName = ((EmptyPackageFragment)other).fqName;
         if(Intrinsics.areEqual(this.fqName, otherFqName)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final FqName getFqName() {
      return this.fqName;
   }

   @Override
   public final int hashCode() {
      return this.fqName.hashCode();
   }

   @Override
   public final Collection getSubPackages() {
      return (Collection)EmptyList.INSTANCE;
   }

   @Override
   public final String toString() {
      return EmptyPackageFragment.class.getName() + ": " + this.fqName;
   }

   @Override
   public final void forEachFragment(Converter4 visitor) {
   }

   @Override
   public final PackageFragment getPackageFragment(FqName fqName) {
      Intrinsics.checkNotNullParameter("fqName", fqName);
      return null;
   }
}
