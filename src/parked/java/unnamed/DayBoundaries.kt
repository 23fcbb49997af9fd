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

class DayBoundaries {

    companion object {

        @JvmStatic
        fun startOfNextDay(date: Date?): Date? {
            if (date == null) {
                return null
            }
            // The time is truncated first, so any time on one day yields midnight at the start of
            // the next.
            val dayStart = startOfDay(date)
            val calendar = Calendar.getInstance()
            calendar.time = dayStart
            // A calendar day is added rather than a fixed 24 hours, so days shortened or
            // lengthened by daylight saving still land on midnight.
            calendar.add(Calendar.DATE, 1)
            return if (calendar != null) ExecutorProvider.adjust(calendar).time else null
        }

        @JvmStatic
        fun startOfDay(date: Date?): Date? {
            var result: Date? = null
            if (date != null) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                ExecutorProvider.resetTime(calendar)
                if (calendar != null) {
                    result = ExecutorProvider.adjust(calendar).time
                }
            }
            return result
        }
    }
}
