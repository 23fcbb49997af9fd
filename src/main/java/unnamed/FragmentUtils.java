package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FragmentUtils {

    static {
        Loggers.getLogger(unnamed.FragmentUtils.class);
    }
    /**
     * Walks the fragment list from the end, returning the first visible fragment not listed in
     * excluded, or null if none matches.
     */
    public static BaseFragment findTopFragmentExcluding(final DefaultPlaceholder manager, final BaseFragment... excluded) {
        NullChecks.checkNotNull(manager, "FragmentManager must be not null!");
            // A set makes each exclusion check constant time regardless of how many fragments are
            // excluded.
            final Set<BaseFragment> includes = new HashSet<>(Arrays.asList(excluded));

            final List fragments = manager.fragments.getAll();
            for (int i = fragments.size() - 1; i > 0; i--) {
                final BaseFragment topFragment = (BaseFragment) fragments.get(i);
                if (topFragment.isVisible() && !includes.contains(topFragment)) {
                    return topFragment;
                }
            }
            return null;
        }
    }
