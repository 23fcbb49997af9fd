/*
 * Rebuilds the component list of a registrar so that every named component gets its factory
 * wrapped in a NamedComponentFactory, while unnamed components pass through unchanged. The wrapped
 * copy keeps the name, provided types, dependencies, instantiation, kind and published events of
 * the original, and the output keeps the registrar's order and size.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ComponentWrapperRegistrar
    implements RegistrarProcessor
{
    @Override
    public final List<ComponentDefinition<?>> wrapComponents(
        ComponentRegistrar registrar
    )
    {
        final ArrayList list;
        list = new ArrayList();
        
        for (ComponentDefinition<?> component : registrar.getComponents()) {
            String name;
            name = component.name;
            
            // Only named components are wrapped; the NamedComponentFactory carries the name
            // together with the original component.
            if (name != null) {
                NamedComponentFactory factory;
                factory = new NamedComponentFactory(name, component);
                
                final int kind;
                kind = component.kind;
                
                final Set publishedEvents;
                publishedEvents = component.publishedEvents;
                
                final Set providedTypes;
                providedTypes = component.providedTypes;
                
                final Set dependencies;
                dependencies = component.dependencies;
                
                final int instantiation;
                instantiation = component.instantiation;
                
                // A new definition replaces the loop variable, so the list below receives the
                // wrapped copy instead of the original.
                component = new ComponentDefinition(
                    name,
                    providedTypes,
                    dependencies,
                    instantiation,
                    kind,
                    factory,
                    publishedEvents
                );
            }
            
            list.add(component);
        }
        
        return list;
    }
}
