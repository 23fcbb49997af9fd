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

class RateAppActions {

    companion object {

        /**
         * Returns a copy of [actions] with [AppAction.RATE_APP] appended.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun appendRateApp(vararg actions: AppAction): Array<AppAction> {
            val extra = arrayOf(AppAction.RATE_APP)
            val marker = ArrayHelper.MARKER
            val length = actions.size
            // The array is created with the AppAction component type so that the final cast
            // succeeds. It has length + 1 slots: two actions give three, and empty input gives an
            // array holding only RATE_APP.
            val combined = java.lang.reflect.Array.newInstance(
                Array<AppAction>::class.java.componentType,
                length + 1
            ) as Array<Any?>
            System.arraycopy(actions, 0, combined, 0, length)
            // RATE_APP always goes in the last slot.
            System.arraycopy(extra, 0, combined, length, 1)
            return combined as Array<AppAction>
        }
    }
}
