package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FragmentUtils {

    static {
        LoggerFactory.getLogger(unnamed.FragmentUtils.class);
    }
    /**
     * Walks the fragment list from the end, returning the first visible fragment not listed in
     * excluded, or null if none matches.
     */
    public static Fragment findTopFragmentExcluding(final FragmentManager manager, final Fragment... excluded) {
        Preconditions.checkNotNull(manager, "FragmentManager must be not null!");
            // A set makes each exclusion check constant time regardless of how many fragments are
            // excluded.
            final Set<Fragment> includes = new HashSet<>(Arrays.asList(excluded));

            final List fragments = manager.getFragments();
            for (int i = fragments.size() - 1; i > 0; i--) {
                final Fragment topFragment = (Fragment) fragments.get(i);
                if (topFragment.isVisible() && !includes.contains(topFragment)) {
                    return topFragment;
                }
            }
            return null;
        }
    }
