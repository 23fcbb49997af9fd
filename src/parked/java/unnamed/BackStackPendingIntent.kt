package unnamed

import android.annotation.TargetApi
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.google.android.apps.common.proguard.SideEffectFree
import com.elvonix.messaging.CompressedObject
import com.elvonix.messaging.ErrorResponse
import com.elvonix.messaging.MessageImpl
import com.google.common.base.Preconditions
import com.google.common.io.ByteStreams
import com.google.common.io.Closeables

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream

import ru.belnovia.dbo.client.android.UserSession
import ru.belnovia.dbo.client.protocol.Errors
import ru.belnovia.dbo.client.protocol.card.CardMto

class BackStackPendingIntent {

    companion object {

        @JvmStatic
        fun buildBackStackPendingIntent(
            context: Context, targetIntent: Intent,
            action: String?
        ): PendingIntent? {
            val pendingIntents = ArrayList<Intent>()
            var componentName = targetIntent.component
            // An implicit intent is resolved to a concrete activity before its parents are looked
            // up.
            if (componentName == null) {
                componentName = targetIntent.resolveActivity(context.packageManager)
            }
            if (componentName != null) {
                var insertAt = pendingIntents.size
                try {
                    var component = ParentActivities.parentIntent(context, componentName)
                    // Each parent is inserted at the same index, so higher ancestors end up in
                    // front of their children.
                    while (component != null) {
                        pendingIntents.add(insertAt, component)
                        component = ParentActivities.parentIntent(context, component.component)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata")
                    // A broken parent reference in the manifest metadata is rethrown as
                    // IllegalArgumentException.
                    throw IllegalArgumentException(e)
                }
            }
            pendingIntents.add(targetIntent)
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            return PendingIntent.getActivity(context, ToastHelper.nextRequestCode(), targetIntent.setAction(action), 201326592)
        }
    }
}
