/*
 * Answers two device questions from the package manager's system feature list, caching each answer
 * in a static field for the process. hasCnFeature fills the watch cache first and then its own.
 * Both caches are public mutable fields, so setting one to null makes the next call ask the
 * package manager again.
 */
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

class PlayServicesDeviceProperties {

    companion object {

        /**
         * Null until isWatch first runs, then the cached answer.
         */
        @JvmField
        var watchFeatureCache: Boolean? = null

        /**
         * Same caching rule as watchFeatureCache, filled only by hasCnFeature.
         */
        @JvmField
        var cnFeatureCache: Boolean? = null

        @TargetApi(20)
        @SideEffectFree
        @JvmStatic
        fun isWatch(context: Context): Boolean {
            val packageManager = context.packageManager
            // The first answer is cached for the lifetime of the process, and later calls ignore
            // the context they are given.
            if (watchFeatureCache == null) {
                watchFeatureCache = packageManager.hasSystemFeature("android.hardware.type.watch")
            }

            // The non-null assertion holds because the branch above has just filled the cache if
            // it was null.
            return watchFeatureCache!!
        }

        @TargetApi(26)
        @JvmStatic
        fun hasCnFeature(context: Context): Boolean {
            // This call only fills the watch cache; its result is not used.
            isWatch(context)
            // hasSystemFeature is asked at most once while the cache stays set. The cache holds
            // only the raw feature, and the API rule below is applied on every call. Example: with
            // the feature present, requiresApi30 true and SDK 29 this returns false while the
            // cache holds true.
            if (cnFeatureCache == null) {
                cnFeatureCache = context.packageManager.hasSystemFeature("cn.google")
            }

            // When VersionPolicy.requiresApi30() is true, the feature counts only on API 30 and
            // above.
            return cnFeatureCache!! && (!VersionPolicy.requiresApi30() || Build.VERSION.SDK_INT >= 30)
        }
    }
}
