/*
 * Requests several runtime permissions at once and reports each result. createIntent puts the
 * permission names into a request intent. getSynchronousResult returns an answer without launching
 * when none is needed. parseResult reads the names and grant codes from the returned intent and
 * pairs them into a map from permission to a granted flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {
    @Override
    public final Intent createIntent(Context context, Object obj) {
        String[] permissions = (String[]) obj;
        Preconditions.checkNotNullParameter("context", context);
        Preconditions.checkNotNullParameter("input", permissions);
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Preconditions.checkNotNullExpressionValue("Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)", intent);
        return intent;
    }

    @Override
    public final ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object obj) {
        String[] permissions = (String[]) obj;
        Preconditions.checkNotNullParameter("context", context);
        Preconditions.checkNotNullParameter("input", permissions);
        // An empty request is answered at once with EmptyMaps, and nothing is launched.
        if (permissions.length == 0) {
            return new ActivityResultContract.SynchronousResult(EmptyMaps.INSTANCE);
        }
        for (String permission : permissions) {
            // A code other than 0 (PERMISSION_GRANTED) for any permission returns null, which
            // means the request has to be launched.
            if (InputMethods.checkPermission(context, permission) != 0) {
                return null;
            }
        }
        int length = permissions.length;
        int mapCapacity = MapCapacity.mapCapacity(length);
        // Capacity is never below 16, even for one permission.
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        // LinkedHashMap keeps the input order, and every value is TRUE because every permission
        // passed the check above.
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (String grantedPermission : permissions) {
            linkedHashMap.put(grantedPermission, Boolean.TRUE);
        }
        return new ActivityResultContract.SynchronousResult(linkedHashMap);
    }

    @Override
    public final Object parseResult(Intent intent, int i) {
        EmptyMaps emptyMaps = EmptyMaps.INSTANCE;
        // -1 is RESULT_OK; any other code, or a missing intent, yields an empty map.
        if (i != -1 || intent == null) {
            return emptyMaps;
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return emptyMaps;
        }
        ArrayList grantedList = new ArrayList(intArrayExtra.length);
        for (int grantResult : intArrayExtra) {
            // Grant code 0 becomes true, so codes {0, -1} become [true, false].
            grantedList.add(Boolean.valueOf(grantResult == 0));
        }
        return MapBuilder.toMap(CollectionUtils2.zip(ArrayUtils.asList(stringArrayExtra), grantedList));
    }
}
