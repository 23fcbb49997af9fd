/*
 * Builds a TrackerComponent from a type registry. map fetches the ReferenceTracker entry first and
 * then returns a newly constructed component, so every call yields a distinct instance.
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

class TrackerComponentFactory {

    /**
     * The registry lookup runs before construction, so an exception from get stops map before any
     * component exists. The declared type is Any?, yet the value returned is never null.
     */
    fun map(registry: TypeRegistry): Any? {
        val profileStyle: ReferenceTracker = registry.get(ReferenceTracker::class.java)
        return TrackerComponent()
    }
}
