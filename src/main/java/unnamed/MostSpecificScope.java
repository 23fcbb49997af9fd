/*
 * Wraps a scope and narrows what it contributes, so that within each group found by
 * OverrideGroups.selectMostSpecific only the most specific members remain. Functions and
 * properties looked up by name are filtered as a whole. In descriptor listings only ProviderBase
 * instances are filtered, and all other descriptors are appended after them. ScopeFactory builds
 * the combined member scope of several types and adds this wrapper only when more than one scope
 * remains.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class MostSpecificScope extends ScopeAdapter {
    public final AnnotationsHolder innerScope;

    public MostSpecificScope(AnnotationsHolder innerScope) {
        this.innerScope = innerScope;
    }

    @Override
    public final Collection<Playlist> getContributedFunctions(PropertyName name, LookupSite location) {
        ParamChecks.checkNotNull("name", name);
        ParamChecks.checkNotNull("location", location);
        return OverrideGroups.selectMostSpecific(super.getContributedFunctions(name, location), MostSpecificFunctionSelector.INSTANCE);
    }

    @Override
    public final Collection<BasketHolder> getContributedProperties(PropertyName name, LookupSite location) {
        ParamChecks.checkNotNull("name", name);
        ParamChecks.checkNotNull("location", location);
        return OverrideGroups.selectMostSpecific(super.getContributedProperties(name, location), MostSpecificPropertySelector.INSTANCE);
    }

    @Override
    public final Collection<Descriptor> getContributedDescriptors(KindFilter kindFilter, Converter4<? super PropertyName, Boolean> nameFilter) {
        ParamChecks.checkNotNull("kindFilter", kindFilter);
        ParamChecks.checkNotNull("nameFilter", nameFilter);
        Iterable<Descriptor> descriptors = (Iterable) super.getContributedDescriptors(kindFilter, nameFilter);
        ArrayList callables = new ArrayList();
        ArrayList others = new ArrayList();
        // Only callables take part in selection, and all other descriptors bypass it and keep
        // their relative order.
        for (Descriptor descriptor : descriptors) {
            if (descriptor instanceof ProviderBase) {
                callables.add(descriptor);
            } else {
                others.add(descriptor);
            }
        }
        return CollectionOps.plus(OverrideGroups.selectMostSpecific(callables, MostSpecificCallableSelector.INSTANCE), others);
    }

    @Override
    public final AnnotationsHolder getScope() {
        return this.innerScope;
    }

    public static final class ScopeFactory {

        public static AnnotationsHolder create(String message, Collection types) {
            ParamChecks.checkNotNull("message", message);
            ParamChecks.checkNotNull("types", types);
            Iterable typeList = (Iterable) types;
            // The capacity hint comes from CollectionSizes.sizeOrDefault, and one member scope is
            // added per type, in iteration order.
            ArrayList memberScopes = new ArrayList(CollectionSizes.sizeOrDefault(typeList));
            for (AbstractType type : (Iterable<AbstractType>) typeList) {
                memberScopes.add(type.memberScope());
            }
            // Example: three types where one member scope is dropped here give count 2, then a
            // ChainedScope, then the MostSpecificScope wrapper. A single surviving scope is
            // returned bare, and none yields Empty.
            CompactList scopes = ScopeFilter.nonEmpty(memberScopes);
            int count = scopes.count;
            AnnotationsHolder scope;
            if (count != 0) {
                if (count != 1) {
                    scope = new ChainedScope(message, (AnnotationsHolder[]) scopes.toArray(new AnnotationsHolder[0]));
                } else {
                    scope = (AnnotationsHolder) scopes.get(0);
                }
            } else {
                scope = AnnotationsHolder.Empty.INSTANCE;
            }
            if (scopes.count <= 1) {
                return scope;
            }
            return new MostSpecificScope(scope);
        }
    }
}
