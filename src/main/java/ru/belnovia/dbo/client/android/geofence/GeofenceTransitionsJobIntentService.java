/*
 * Rebuilds a geofencing event from queued work intents and acts on it. The constructor injects the
 * geofence service and the application before any work runs. onHandleWork decodes the intent
 * extras and turns them into a GeofencingEvent. It logs and stops on a missing event, an error
 * code or an unsupported transition, and otherwise passes each triggering geofence's request id,
 * with the transition type, to the geofence service. When the configuration property geofenceDebug
 * is true, each such geofence also posts a local notification naming the geofence and the
 * transition.
 */
package ru.belnovia.dbo.client.android.geofence;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.os.Parcel;

import androidx.core.app.JobIntentService;

import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.R;

import unnamed.AppInject;
import unnamed.AppNotifications;
import unnamed.ClassUtils;
import unnamed.GeofenceService;
import unnamed.InjectionHelper;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.NotificationChannelSpec;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewUtils;

/**
 * Job service to process geofence transition events
 */
public class GeofenceTransitionsJobIntentService extends JobIntentService {

    /** Logger. */
    public static final Logger2 logger = LoggerFactory.getLogger(GeofenceTransitionsJobIntentService.class);

    /** Geofence service. */
    @TypedExtraAnnotation
    private GeofenceService geofenceService;

    /** Application. */
    @AppInject
    private AndroidApplication application;

    /**
     * Constructor.
     */
    public GeofenceTransitionsJobIntentService() {
        super();
        // Injection runs in the constructor, so both annotated fields are set by the time
        // onHandleWork dereferences them.
        InjectionHelper.injectInstance(this, getClass(), this);
    }

    /**
     * Handle work.
     *
     * @param intent intent to work with
     */
    @Override
    public final void onHandleWork(final Intent intent) {
        // Stays null when the intent is null or carries neither a geofence list nor an error code,
        // which leads to the log-and-return below.
        GeofencingEvent data = null;
        if (intent != null) {
            // -1 is the default when the extra is missing, and it is also the value treated as no
            // error further down.
            final int gmsErrorCode = intent.getIntExtra("gms_error_code", -1);
            int transition = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1);
            // only enter (1), exit (2) and dwell (4) transitions are accepted
            if (transition != 1 && transition != 2 && transition != 4) {
                transition = -1;
            }
            final ArrayList rawGeofences =
                    (ArrayList) intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list");
            ArrayList geofences;
            if (rawGeofences == null) {
                geofences = null;
            } else {
                geofences = new ArrayList<>(rawGeofences.size());
                final int size = rawGeofences.size();
                for (int i = 0; i < size; i++) {
                    // every geofence is passed as a marshalled parcel
                    final byte[] bytes = (byte[]) rawGeofences.get(i);
                    // Each byte array is unmarshalled into a pooled parcel. The position must be
                    // reset to 0 because unmarshall leaves it at the end, and the parcel is
                    // recycled once the geofence has been read.
                    final Parcel parcel = Parcel.obtain();
                    parcel.unmarshall(bytes, 0, bytes.length);
                    parcel.setDataPosition(0);
                    final Geofence geofence = zzdh.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    geofences.add(geofence);
                }
            }
            final Location triggeringLocation =
                    (Location) intent.getParcelableExtra("com.google.android.location.intent.extra.triggering_location");
            if (geofences != null || gmsErrorCode != -1) {
                data = GeofencingEvent.fromIntent(intent);
            }
        }

        if (data == null) {
            logger.error(getString(R.string.geofences_null));
            return;
        }

        final int errorCode = data.getErrorCode();
        if (errorCode != -1) {
            final Resources resources = getResources();
            final String errorMessage;
            // Codes 1000, 1001 and 1002 each select their own message resource, and any other code
            // except -1 logs the generic unknown-error text. Returning afterwards means no
            // transition is processed.
            switch (errorCode) {
                case 1000:
                    errorMessage = resources.getString(R.string.geofence_error_not_available);
                    break;
                case 1001:
                    errorMessage = resources.getString(R.string.geofence_error_too_many_geofences);
                    break;
                case 1002:
                    errorMessage = resources.getString(R.string.geofence_error_too_many_pending_intents);
                    break;
                default:
                    errorMessage = resources.getString(R.string.geofence_error_unknown);
                    break;
            }
            logger.error(errorMessage);
            return;
        }
        final int transitionType = data.getGeofenceTransition();

        // Only transitions 1 and 2 reach the service; a dwell event of 4, for example, falls to
        // the else branch and is logged as an invalid type.
        if (transitionType == 1 || transitionType == 2) {
            final List<Geofence> triggeringGeofences = data.getTriggeringGeofences();
            if (triggeringGeofences == null) {
                logger.error(getString(R.string.geofence_error_geofence_data_null, transitionType));
                return;
            }

            for (final Geofence fence : triggeringGeofences) {
                final String geofenceId = fence.getRequestId();
                // The service is notified for every triggering geofence, whether or not debug mode
                // is on.
                this.geofenceService.handleTransition(transitionType, geofenceId);

                // The property is read again on each loop iteration. Boolean.valueOf yields true
                // only for the text "true" in any case, and a missing property falls back to
                // "false".
                if (Boolean.valueOf(this.application.getConfiguration().properties.getProperty("geofenceDebug", String.valueOf(false)))) {
                    final Context applicationContext = getApplicationContext();
                    // The pending intent wraps an empty Intent with request code 0 and is marked
                    // immutable.
                    final PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, 0, new Intent(),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    final NotificationChannelSpec channel = ClassUtils.defaultNotificationChannel();
                    final Resources resources = getResources();
                    // Any type other than 1 is labelled as exit, which at this point can only be
                    // 2.
                    final String transitionName = transitionType == 1
                            ? resources.getString(R.string.geofence_transition_enter)
                            : resources.getString(R.string.geofence_transition_exit);
                    final String text = String.format(resources.getString(R.string.geofence_debug_notification_text),
                            geofenceId, transitionName);
                    final Notification notification = AppNotifications.createNotification(
                            this, getString(2131886161), text, null, pendingIntent, ClassUtils.defaultNotificationChannel());
                    AppNotifications.createChannel(this, channel);
                    // Taking a new id for each notification keeps successive debug notifications
                    // from replacing one another.
                    final int notificationId = ViewUtils.nextId.incrementAndGet();
                    ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
                }
            }
        } else {
            // The rejected type is formatted into the message so its value shows up in the log.
            logger.error(getString(R.string.geofence_error_geofence_transition_invalid_type, transitionType));
        }
    }
}
