/*
 * Combines several interfaces and adds type mappings and an expanded flag.
 */
package unnamed;

import java.util.List;

public interface Container extends ContainerDescriptor, ChatFileSource, ProfileScreen,
    ResultFactory<Container> {
    List<JavaTypeMapping> getTypeMappings();

    boolean isExpanded();
}
