/*
 * A serializable holder for one map, so it can go through Java serialization together with the
 * step.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.ValueListResponse;

import java.io.Serializable;
import java.util.Map;

/**
 * What a step's screen needs besides the step itself: the value lists fetched for it, by list id
 * (null for a list that did not come).
 */
public final class OperationUi implements Serializable {

    /**
     * Null until assigned; serializing needs the map and every value in it to be serializable too.
     */
    public Map<String, ValueListResponse> valueLists;
}
