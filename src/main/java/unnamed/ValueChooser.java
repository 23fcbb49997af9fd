/*
 * Binds a chooser view to a process context, the parameter's metadata and the ListItemMto subclass
 * of its items.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

/**
 * A view that lets the user pick the value of a list parameter of an operation step.
 */
public interface ValueChooser {
    void bind(ContextSource process, ParameterMetaMto parameterMeta, Class<? extends ListItemMto> valueType);
}
