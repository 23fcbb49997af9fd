/*
 * Interface exposing an enabled flag, an item list, a source descriptor, a title and a label.
 */
package unnamed;

import java.util.ArrayList;

public interface Descriptor2 extends DescriptorBase {
    boolean isEnabled();

    ArrayList getItems();

    SourceDescriptor getSource();

    String getTitle();

    String getLabel();
}
