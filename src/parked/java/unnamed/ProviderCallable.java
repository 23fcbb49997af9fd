/*
 * Produces a value chosen by the discriminator. Kind 0 turns the stored array into a list, and any
 * other kind builds one composite package fragment provider from all the dependencies of the
 * stored module.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The other roles of ProviderCallable (kind 0: kotlin's array iteration for an indexed iterable;
 * other kinds: kotlin-reflect's composite package fragment provider of a module), library
 * internals the app never runs.
 */
public final class ProviderCallable {
    public final Object $data;
    public final int $discriminator;

    public ProviderCallable(int discriminator, Object data) {
        this.$data = data;
        this.$discriminator = discriminator;
    }

    public final Object invoke() {
        switch (this.$discriminator) {
            case 0:
                return Assertions.toList((Object[]) this.$data);
            default:
                Module module = (Module) this.$data;
                ModuleDependencies dependencies = module.dependencies;
                // Dependencies must be set before content is queried; without them the method
                // throws AssertionError naming the module.
                if (dependencies != null) {
                    List list = dependencies.getAllDependencies();
                    module.assertValid();
                    list.contains(module);
                    for (Module dependency : (Iterable<Module>) list) {
                        dependency.getClass();
                    }
                    // The list is presized from the dependency count, and each dependency must
                    // already have a provider, or the null check fails.
                    ArrayList arrayList = new ArrayList(CollectionsUtil.collectionSizeOrDefault(list));
                    for (Module dependency : (Iterable<Module>) list) {
                        PackageFragmentProvider provider = dependency.packageFragmentProvider;
                        RuntimeChecks.checkNotNull(provider);
                        arrayList.add(provider);
                    }
                    // The provider's debug name embeds the module name, so each module's composite
                    // can be told apart.
                    return new CompositePackageFragmentProvider("CompositeProvider@ModuleDescriptor for " + module.getName(), arrayList);
                }
                String moduleName = module.getName().value;
                RuntimeChecks.checkExpressionNotNull("toString(...)", moduleName);
                String str = "Dependencies of module " + moduleName + " were not set before querying module content";
                throw new AssertionError(str);
        }
    }
}
