/*
 * Finds an ordering of the stored surface specs that fits a requested list of configs. permute
 * enumerates every ordering of indices, and findMatchingOrder tests these orderings in turn. The
 * first ordering wins in which each item has the same type as its config and a size id at least as
 * large.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermutationMatcher {

    public final ArrayList<SurfaceSpecImpl> items;

    public PermutationMatcher() {
        items = new ArrayList<>();
    }

    /**
     * Fills permutations with every arrangement of distinct values from 0 to size-1, of length
     * iterator.length, in lexicographic order; for size 3 that gives six arrays starting [0,1,2],
     * [0,2,1]. Each result is cloned because iterator is reused.
     */
    public static void permute(
        final ArrayList<int[]> permutations,
        final int size,
        final int[] iterator,
        final int index
    ) {
        if (index >= iterator.length) {
            permutations.add(iterator.clone());
            return;
        }

        for (int i = 0; i < size; ++i) {

            boolean allowed = true;

            // A value already placed at an earlier position is rejected, which keeps every
            // arrangement free of repeats.
            for (int j = 0; j < index; ++j) {
                if (i == iterator[j]) {
                    allowed = false;
                    break;
                }
            }

            if (allowed) {
                iterator[index] = i;
                permute(permutations, size, iterator, index + 1);
            }
        }
    }

    public void addItem(SurfaceSpecImpl item) {
        items.add(item);
    }

    public List<SurfaceSpec> findMatchingOrder(final List<SurfaceSpec> configs) {

        // An empty request returns an empty list whatever items holds; a request whose count
        // differs from the items returns null.
        if (configs.isEmpty()) {
            return new ArrayList<>();
        }

        if (configs.size() != items.size()) {
            return null;
        }

        final int size = items.size();
        final ArrayList<int[]> permutations = new ArrayList<>();
        final SurfaceSpec[] configResult = new SurfaceSpec[configs.size()];

        // The work grows with the factorial of the item count, for example 120 orderings for five
        // items.
        permute(permutations, size, new int[items.size()], 0);

        for (int[] permutation : permutations) {

            boolean allElementsApplicable = true;
            for (int i = 0; i < items.size(); i++) {

                if (permutation[i] >= configs.size()) continue;

                final SurfaceSpec item = items.get(i);
                final SurfaceSpec config = configs.get(permutation[i]);

                // Example: items [A type X size 2, B type Y size 1], configs [Y size 1, X size 2].
                // Ordering [0,1] fails at A against Y; [1,0] pairs A with config 1 and B with
                // config 0, so the result is [B, A].
                allElementsApplicable &= config.getSize().mId <= item.getSize().mId &&
                    config.getType() == item.getType();

                if (allElementsApplicable) {
                    // Each item lands at its config's index so the returned list follows config
                    // order, and a full match writes every slot, overwriting leftovers from
                    // earlier failed orderings.
                    configResult[permutation[i]] = items.get(i);
                } else {
                    break;
                }
            }

            if (allElementsApplicable) {
                return Arrays.asList(configResult);
            }
        }

        return null;
    }
}
