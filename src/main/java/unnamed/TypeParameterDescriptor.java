/*
 * Describes a type parameter by its name and its list of upper bounds.
 */
package unnamed;

import java.util.List;

public interface TypeParameterDescriptor extends DescriptorBase {
    String getName();

    List<BoundType> getUpperBounds();
}
