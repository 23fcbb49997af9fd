/*
 * Base scope whose lookups return empty collections or null unless a subclass overrides them.
 * getFunctionNames and getVariableNames both build their sets from getContributedDescriptors, so a
 * subclass that overrides only that method also gets both name sets.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbstractMemberScope implements AnnotationsHolder {
   @Override
   public Collection<? extends ScopeVariable> getContributedFunctions(PropertyName name, LookupSource location) {
      return EmptyItems.INSTANCE;
   }

   @Override
   public Collection<? extends ScopeFunction> getContributedProperties(PropertyName name, LookupSource location) {
      return EmptyItems.INSTANCE;
   }

   @Override
   public Set<PropertyName> getFunctionNames() {
      Iterable<ScopeDescriptor> packageFragments = getContributedDescriptors(KindFilter.FUNCTIONS, AlwaysTrue.INSTANCE);
      Set<PropertyName> result = new LinkedHashSet<PropertyName>();
      for (ScopeDescriptor element: packageFragments) {
         // Only ScopeFunction descriptors give a name; any other descriptor is skipped. The
         // LinkedHashSet keeps first-seen order and drops repeated names.
         if (element instanceof ScopeFunction) {
            result.add(((ScopeFunction)element).getName());
         }
      }
      return result;
   }

   @Override
   public Set<PropertyName> getVariableNames() {
      Iterable<ScopeDescriptor> packageFragments = getContributedDescriptors(KindFilter.VARIABLES, AlwaysTrue.INSTANCE);
      Set<PropertyName> result = new LinkedHashSet<PropertyName>();
      for (ScopeDescriptor element: packageFragments) {
         // The same ScopeFunction test as in getFunctionNames applies here; only the kind filter
         // passed above differs.
         if (element instanceof ScopeFunction) {
            result.add(((ScopeFunction)element).getName());
         }
      }
      return result;
   }

   @Override
   public Set<PropertyName> getClassifierNames() {
      // Returns null, not an empty set, so callers must check for null.
      return null;
   }

   @Override
   public ScopeClassifier getContributedClassifier(PropertyName name, LookupSource location) {
      return null;
   }

   @Override
   public Collection<ScopeDescriptor> getContributedDescriptors(KindFilter kindFilter, Converter4<? super PropertyName, Boolean> nameFilter) {
      return EmptyItems.INSTANCE;
   }
}
