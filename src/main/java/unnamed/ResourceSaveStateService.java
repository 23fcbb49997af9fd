/*
 * A plain HashMap keyed by saved-state id; its values are untyped, so readers must cast them back.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps lists of picked resources while their views are saved and recreated; each list is stored
 * under the id that the view puts into its saved state.
 */
public final class ResourceSaveStateService {
    public final Map<String, Object> savedResources = new HashMap<>();
}
