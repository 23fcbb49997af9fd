/*
 * Sets a NetworkRequest as the required network of a JobInfo.Builder, a platform call available
 * from API level 28.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobNetworkHelper {

    public static void setNetwork(
            JobInfo.Builder builder,
            NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }
}
