/*
 * getView gives the root view the resolvers work from, and createBeanAdapter supplies the adapter
 * that BeanResolver returns.
 */
package unnamed;

import android.view.View;

/**
 * What a MarkerResolver may use: the root view and an adapter of the bound bean.
 */
public interface BindingHost {

    View getView();

    ResponseType<Object> createBeanAdapter();
}
