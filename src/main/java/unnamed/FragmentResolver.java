/*
 * Permission delegate factory for Fragment targets that returns a BindingHolder wrapping the
 * fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Makes the permission delegate of a fragment: permissions are asked for through the fragment.
 */
public final class FragmentResolver implements DelegateFactory {
    @Override
    public final Class<Fragment> targetClass() {
        return Fragment.class;
    }

    @Override
    public final PermissionDelegate create(Object target) {
        // A target that is not a Fragment fails here with ClassCastException.
        return new BindingHolder((Fragment) target);
    }
}
