package ru.belnovia.dbo.client.android.geofence;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver to process geofence events and dispatch work.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    /**
     * Handle broadcast.
     *
     * @param context context
     * @param intent intent
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // 573 is the job id of the geofence transitions work
        GeofenceTransitionsJobIntentService.enqueueWork(
            context,
            new ComponentName(context, GeofenceTransitionsJobIntentService.class),
            573,
            intent
        );
    }

}
