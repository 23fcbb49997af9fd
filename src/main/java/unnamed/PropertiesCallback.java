/*
 * Callback that receives an array of loaded properties.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.PropertyMto;

public interface PropertiesCallback {
    void onPropertiesLoaded(PropertyMto[] propertyMtoArr);
}
