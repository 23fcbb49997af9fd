/*
 * Bundles static helpers with a small strategy object. The date helpers work in the default time
 * zone through Calendar, and startOfNextDay builds on startOfDay. Other helpers cover sets, view
 * trees and a parent-activity back stack for a PendingIntent. The network helpers attach the
 * session cookie, map error responses to exceptions and unpack gzip-compressed message payloads.
 * Each instance also acts as a provider that always answers true and as a resolver that picks a
 * view binder by its type code; NONE, TWO and SEVEN are shared instances.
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
import androidx.core.app.NavUtils

import com.elvonix.messaging.CompressedObject
import com.elvonix.messaging.ErrorResponse
import com.elvonix.messaging.MessageImpl
import com.google.common.base.Preconditions
import com.google.common.collect.Multiset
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

class ViewFinder(@JvmField val type: Int) : NullableBooleanProvider, MarkerResolver {

    companion object {

        @JvmField
        var secondaryFeatureCache: Boolean? = null

        @JvmField
        var tertiaryFeatureCache: Boolean? = null

        @JvmField
        val NONE = ViewFinder(0)

        @JvmField
        val TWO = ViewFinder(2)

        @JvmField
        val SEVEN = ViewFinder(7)

        @JvmStatic
        fun isSameDay(date1: Date?, date2: Date?): Boolean {
            // Two nulls count as the same day and one null never matches. Otherwise year, month
            // and day of month are compared in the default zone, so 10:00 and 23:59 on one date
            // give true.
            if (date1 == null && date2 == null) {
                return true
            }
            if (date1 == null || date2 == null) {
                return false
            }
            val calendar1 = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            calendar1.time = date1
            calendar2.time = date2
            return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
                    calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] &&
                    calendar1[Calendar.DAY_OF_MONTH] == calendar2[Calendar.DAY_OF_MONTH]
        }

        @JvmStatic
        fun startOfNextDay(date: Date?): Date? {
            if (date == null) {
                return null
            }
            // Works from midnight of the given date, so the time of day is dropped. Calendar.add
            // rolls over month and year ends: 31 January gives 1 February and 31 December gives 1
            // January of the next year.
            val dayStart = startOfDay(date)
            val calendar = Calendar.getInstance()
            calendar.time = dayStart
            calendar.add(Calendar.DATE, 1)
            return if (calendar != null) InjectorHelper.normalize(calendar).time else null
        }

        /**
         * Returns a copy of [actions] with [Aspect.RATE_APP] appended.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun appendRateApp(vararg actions: Aspect): Array<Aspect> {
            val extra = arrayOf(Aspect.RATE_APP)
            val marker = ArrayHelper.MARKER
            val length = actions.size
            // The array is created with the Aspect component type so that the final cast
            // succeeds. It has length + 1 slots: two actions give three, and empty input gives an
            // array holding only RATE_APP.
            val combined = java.lang.reflect.Array.newInstance(
                Array<Aspect>::class.java.componentType,
                length + 1
            ) as Array<Any?>
            // All actions fill slots 0 to length - 1, and RATE_APP goes last at index length.
            System.arraycopy(actions, 0, combined, 0, length)
            System.arraycopy(extra, 0, combined, length, 1)
            return combined as Array<Aspect>
        }

        @JvmStatic
        fun sessionHeader(session: UserSession): ResourceTemplate {
            val request = ResourceTemplate()
            // The request carries one cookie, made of the SESSION= prefix followed by the
            // session's id.
            val sessionHeader = MessageFormatter2.concat("SESSION=", session.sessionId)
            request.cookies.add(ProjectCookies(sessionHeader))
            return request
        }

        @JvmStatic
        fun toErrorResult(errorResponse: ErrorResponse): RemoteErrorException {
            // The system flag alone picks the exception class. Type, id and message pass through
            // unchanged, and no cause is attached.
            return if (errorResponse.isSystem()) {
                SystemErrorException(
                    errorResponse.getType(),
                    errorResponse.getId(),
                    errorResponse.getMessage(),
                    null
                )
            } else {
                BusinessErrorException(
                    errorResponse.getType(),
                    errorResponse.getId(),
                    errorResponse.getMessage(),
                    null
                )
            }
        }

        @JvmStatic
        fun equalsNullable(left: Any?, right: Any?): Boolean {
            // Identity covers two nulls and the same object. After that, a null left side gives
            // false and anything else defers to left's equals.
            if (left === right) {
                return true
            }
            return left != null && left == right
        }

        @JvmStatic
        fun removeAll(set: MutableSet<Any?>, collection: Collection<*>): Boolean {
            // A Multiset is reduced to its distinct elements, so repeated counts cause no extra
            // removals.
            val collection = (if (collection is Multiset<*>) collection.elementSet() else collection)

            // When the argument is a Set larger than the target, the target is walked and matches
            // are removed through its iterator. A target of 3 items and a set of 10 take 3
            // contains checks rather than 10 removals.
            if (collection is Set<*> && collection.size > set.size) {

                val iterator = set.iterator()
                var result = false
                for (item in iterator) {
                    if (collection.contains(item)) {
                        iterator.remove()
                        result = true
                    }
                }

                return result
            }

            var result = false
            for (item in collection) {
                // The result turns true once any single remove succeeds and stays true.
                result = result or set.remove(item)
            }

            return result
        }

        @JvmStatic
        fun buildBackStackPendingIntent(
            context: Context, targetIntent: Intent,
            action: String?
        ): PendingIntent? {
            val pendingIntents = ArrayList<Intent>()
            var componentName = targetIntent.component
            if (componentName == null) {
                componentName = targetIntent.resolveActivity(context.packageManager)
            }
            if (componentName != null) {
                // insertAt stays 0, so each farther ancestor is inserted before the nearer ones.
                // With target C, parent B and grandparent A, the list becomes [A, B], and C is
                // appended after the loop.
                var insertAt = pendingIntents.size
                try {
                    var component = NavUtils.getParentActivityIntent(context, componentName)
                    while (component != null) {
                        pendingIntents.add(insertAt, component)
                        // The walk ends when an activity declares no parent. An unknown component
                        // raises NameNotFoundException, which is rethrown as
                        // IllegalArgumentException.
                        component = NavUtils.getParentActivityIntent(context, component.component!!)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata")
                    throw IllegalArgumentException(e)
                }
            }
            // setAction changes targetIntent itself, and the target is always the last intent.
            // When no component resolves, it is the only intent.
            pendingIntents.add(targetIntent.setAction(action))
            // Only the first intent, the root of the stack, gets the flags that start a fresh
            // task. It is replaced by a flagged copy rather than flagged in place.
            pendingIntents[0] = Intent(pendingIntents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            return PendingIntent.getActivities(context, ActivityStateChecker.nextRequestCode(), pendingIntents.toTypedArray(), 201326592)
        }

        @Throws(IOException::class)
        @JvmStatic
        fun decompressPayload(message: Message, serializer: Serializer, stopwatch: Stopwatch): Message {
            // Any payload that is not a CompressedObject leaves the message untouched and returns
            // the same instance.
            if (message.payload is CompressedObject) {
                Preconditions.checkArgument(
                    message.payload is CompressedObject,
                    "Object isn't " + "compressed"
                )

                val compressedObject = message.payload as CompressedObject
                stopwatch.logger.debug(stopwatch.formatMessage("Decompressing payload data (%d bytes)...", compressedObject.getData().size))
                val compressed = compressedObject.getData()

                var gzip: GZIPInputStream? = null
                var decompressed: ByteArray
                // The whole gzip stream is inflated into memory. The stream is closed in finally,
                // so a corrupt stream's IOException still propagates after cleanup.
                try {
                    gzip = GZIPInputStream(ByteArrayInputStream(compressed))
                    val bos = ByteArrayOutputStream()
                    ByteStreams.copy(gzip, bos)
                    decompressed = bos.toByteArray()
                } finally {
                    Closeables.closeQuietly(gzip)
                }

                stopwatch.logger.debug(stopwatch.formatMessage("Payload decompressed. Size: %d bytes (was: %d). Deserializing...", decompressed.size, compressedObject.getData().size))
                val entityPayload = serializer.deserialize(ByteArrayInputStream(decompressed))
                // The cast requires a MessageImpl, and any other Message type throws
                // ClassCastException. The deserialized payload goes on the copy, which is what is
                // returned.
                var newMessage = (message as MessageImpl).copy()
                newMessage.setPayload(entityPayload)
                return newMessage
            }
            return message
        }

        @JvmStatic
        fun findViewByIdRecursive(id: Int, layoutView: View?): View? {
            // Only the children are searched, each through its own findViewById, which covers that
            // child and its descendants. A match on layoutView itself is not returned, the first
            // match in child order wins, and a plain View gives null.
            if (layoutView is ViewGroup) {
                for (index in 0 until layoutView.childCount) {
                    val view: View? = layoutView.getChildAt(index).findViewById<View>(id)
                    if (view != null) {
                        return view;
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun <T : View> findChildrenOfType(layoutView: ViewGroup, type: Class<T>): ArrayList<T> {
            val result = ArrayList<T>()
            // Nested groups are searched depth first, so the views come in layout order.
            for (index in 0 until layoutView.childCount) {
                val child = layoutView.getChildAt(index)
                // A matching child is added before any matches inside it, and layoutView itself is
                // never included.
                if (type.isInstance(child)) {
                    result.add(type.cast(child))
                }
                if (child is ViewGroup) {
                    result.addAll(findChildrenOfType(child, type))
                }
            }
            return result
        }

        @JvmStatic
        fun startOfMonth(date: Date?): Date {
            // A null date throws NullPointerException. Only the day changes, so 15 March 10:30
            // becomes 1 March 10:30 with the time kept.
            Preconditions.checkNotNull(date, "Date must be NotNull")
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
            return calendar.time
        }

        @JvmStatic
        fun startOfDay(date: Date?): Date? {
            var result: Date? = null
            // Null input gives null. Otherwise the time fields are cleared by
            // InjectorHelper.clearTime and the calendar is passed through InjectorHelper.normalize
            // before its time is read.
            if (date != null) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                InjectorHelper.clearTime(calendar)
                if (calendar != null) {
                    result = InjectorHelper.normalize(calendar).time
                }
            }
            return result
        }

        @JvmStatic
        fun endOfDay(date: Date): Date {
            // The last millisecond of the day, so a range ending on this date covers all of it.
            val calendar = Calendar.getInstance()
            calendar.time = date
            // The date part is kept, so 15 March 08:00 becomes 15 March 23:59:59.999.
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)
            return calendar.time
        }

        @JvmStatic
        fun isInvalidSessionError(throwable: Throwable?): Boolean {
            // Only a RemoteErrorException whose error code equals the INVALID_SESSION constant's
            // name matches. Null and other throwables give false.
            return throwable is RemoteErrorException && Errors.INVALID_SESSION.name == (throwable as RemoteErrorException).getErrorCode()
        }
    }

    /**
     * Every instance answers true whatever its type.
     */
    override fun get(): Boolean {
        return true
    }

    override fun resolve(host: BindingHost): ResponseType<*> {
        // Type 13 takes the registry's binder for the host view. Every other code, including the
        // 0, 2 and 7 of the shared instances, gets a CardIconBinder for CardMto over the host view
        // with a fixed id.
        val vh = when (type) {
            13 -> {
                ViewBinderRegistry.binderFor(host.getView())
            }
            else -> {
                CardIconBinder(CardMto::class.java, host.getView(), 2131362565)
            }
        }
        return vh
    }

    /**
     * An instance method over the system clock that returns milliseconds since the epoch.
     */
    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
