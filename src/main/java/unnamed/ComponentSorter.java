/*
 * Checks a list of component definitions for conflicting providers and dependency cycles. Each
 * definition becomes a node, filed under every key it provides. Dependencies with required 0 then
 * link each node to the providers of their key, and nodes that nothing depends on are removed
 * repeatedly. If fewer nodes are removed than there are definitions, the nodes still holding both
 * dependents and dependencies are reported in a ComponentCycleException. The list itself is only
 * read and is never reordered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ComponentSorter {

    public static void sort(ArrayList componentDefinitions) {
        int componentCount = componentDefinitions.size();
        HashMap hashMap = new HashMap(componentCount);
        for (Object element: componentDefinitions) {
            ComponentDefinition definition = (ComponentDefinition) element;
            ComponentNode node = new ComponentNode(definition);
            for (Object providedElement: definition.providedKeys) {
                DependencyKey provided = (DependencyKey) providedElement;
                // Mode 0 marks a single provider; any other mode contributes to a set, so several
                // components may share that key.
                boolean isSet = (!(definition.mode == 0));
                ProvidedKey provided2 = new ProvidedKey(provided, isSet);
                if (!hashMap.containsKey(provided2)) {
                    hashMap.put(provided2, new HashSet());
                }
                Set set = (Set) hashMap.get(provided2);
                // A second provider for a non-set key fails here; for example, two mode-0
                // definitions providing the same key throw.
                if (!set.isEmpty() && !isSet) {
                    throw new IllegalArgumentException("Multiple components provide " + provided + ".");
                }
                set.add(node);
            }
        }
        for (Set<ComponentNode> set: (Collection<Set<ComponentNode>>) hashMap.values()) {
            for (ComponentNode node: set) {
                for (ComponentDependency dependency: node.component.dependencies) {
                    if (dependency.required == 0) {
                        // Kind 2 looks the key up among set providers, matching how providers were
                        // filed above, and a key that nobody provides adds no edge.
                        boolean isSet = dependency.kind == 2;
                        Set set2 = (Set) hashMap.get(new ProvidedKey(dependency.key, isSet));
                        if (set2 == null) {
                            continue;
                        }
                        Iterator it = set2.iterator();
                        while (it.hasNext()) {
                            ComponentNode node2 = (ComponentNode) it.next();
                            node.dependencies.add(node2);
                            node2.dependents.add(node);
                        }
                    }
                }
            }
        }
        // A node that provides several keys sits in several sets, so the sets are merged to visit
        // each node once.
        HashSet hashSet = new HashSet();
        Iterator it2 = hashMap.values().iterator();
        while (it2.hasNext()) {
            hashSet.addAll((Set<?>) it2.next());
        }
        HashSet hashSet2 = new HashSet();
        Iterator it3 = hashSet.iterator();
        while (it3.hasNext()) {
            ComponentNode node3 = (ComponentNode) it3.next();
            if (node3.dependents.isEmpty()) {
                hashSet2.add(node3);
            }
        }
        // Peel off nodes nothing depends on; whatever is left over lies on a cycle.
        int processedComponentsCount = 0;
        // Example: A depends only on B. A starts with no dependents and is taken first, and
        // removing it empties B's dependents, so B follows and the count reaches 2. If B also
        // depended on A, neither node would start, the count would stay 0 and both would be
        // reported.
        while (!hashSet2.isEmpty()) {
            ComponentNode node4 = (ComponentNode) hashSet2.iterator().next();
            hashSet2.remove(node4);
            processedComponentsCount++;
            Iterator it5 = node4.dependencies.iterator();
            while (it5.hasNext()) {
                ComponentNode node5 = (ComponentNode) it5.next();
                node5.dependents.remove(node4);
                if (node5.dependents.isEmpty()) {
                    hashSet2.add(node5);
                }
            }
        }
        if (processedComponentsCount != componentDefinitions.size()) {
            ArrayList cycleDefinitions = new ArrayList();
            Iterator it6 = hashSet.iterator();
            while (it6.hasNext()) {
                ComponentNode node6 = (ComponentNode) it6.next();
                if (!node6.dependents.isEmpty() && !node6.dependencies.isEmpty()) {
                    cycleDefinitions.add(node6.component);
                }
            }
            throw new ComponentCycleException(cycleDefinitions);
        }
    }

    public static final class ComponentNode {
        public final HashSet dependencies = new HashSet();
        public final HashSet dependents = new HashSet();
        public final ComponentDefinition<?> component;

        public ComponentNode(ComponentDefinition<?> component) {
            this.component = component;
        }
    }

    public static final class ProvidedKey {
        public final DependencyKey<?> key;
        public final boolean isSet;

        public ProvidedKey(DependencyKey key, boolean isSet) {
            this.key = key;
            this.isSet = isSet;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof ProvidedKey) {
                ProvidedKey other = (ProvidedKey) obj;
                if (other.key.equals(key) && other.isSet == isSet) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Mixes the key hash with the flag, so equal ProvidedKeys, which need an equal key and
            // flag, hash alike.
            return (key.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(isSet).hashCode();
        }

        public ProvidedKey() {
            throw null;
        }
    }
}
