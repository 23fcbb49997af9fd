/*
 * Keeps the launcher icon in step with an icon id that WorkerAction fetches. doWork exits early
 * unless preferences.isActive() is true. Otherwise it blocks on the fetch and maps the id to an
 * IconVariant. It then enables that variant's activity alias and resets every other alias except
 * DEFAULT to its manifest state.
 */
package ru.belnovia.dbo.client.android.ui.changeicon

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import ru.belnovia.dbo.client.protocol.app.ApplicationIconIdMto
import unnamed.IconVariant
import unnamed.TypedExtraAnnotation
import unnamed.InjectionHelper
import unnamed.ItemBinding
import unnamed.Messenger
import unnamed.PreferencesHolder
import unnamed.WorkerAction

/**
 * ## Воркер для синхронизации иконки приложения
 * Полученный [ApplicationIconIdMto] приводится к [IconVariant.NEW_YEAR] или [IconVariant.BIRTHDAY],
 * иные значения (и отсутствие значения) приводят к типу [IconVariant.CLONE_DEFAULT].
 * Выбранная иконка включается, остальные (кроме [IconVariant.DEFAULT]) сбрасываются в состояние по умолчанию.
 *
 * Работает только при активном режиме смены иконок.
 */
class IconChangeWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    @TypedExtraAnnotation
    lateinit var messenger: Messenger

    private val componentHolder = ItemBinding(context)
    private val preferences = PreferencesHolder(context)

    init {
        // Injection runs in init, so any fields it fills, such as messenger, are set before
        // WorkManager calls doWork.
        InjectionHelper.injectInstance(this, IconChangeWorker::class.java, this)
    }

    override fun doWork(): Result {
        if (!preferences.isActive()) {
            // Inactive mode is reported as success, so WorkManager marks the job finished and does
            // not retry it.
            return Result.success()
        }
        // Worker.doWork already runs off the main thread, so blocking here on the IO dispatcher
        // until WorkerAction returns is acceptable. The id may be null.
        val iconId: ApplicationIconIdMto? = runBlocking(
            Dispatchers.IO,
            WorkerAction(this@IconChangeWorker)
        )
        // Null and any id other than BIRTHDAY or NEW_YEAR fall back to CLONE_DEFAULT. For example,
        // a null result enables the CLONE_DEFAULT alias.
        val targetIcon: IconVariant = when (iconId) {
            ApplicationIconIdMto.BIRTHDAY -> IconVariant.BIRTHDAY
            ApplicationIconIdMto.NEW_YEAR -> IconVariant.NEW_YEAR
            else -> IconVariant.CLONE_DEFAULT
        }

        val context = componentHolder.primary as Context
        val pm = componentHolder.secondary as PackageManager
        val enabledAliasName = targetIcon.aliasName
        val enableComponent = ComponentName(context, enabledAliasName)
        // DONT_KILL_APP keeps the app process alive while the alias state changes.
        pm.setComponentEnabledSetting(
            enableComponent,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        // Entries are matched by alias name, not by identity. DEFAULT is never touched here, so it
        // keeps whatever state it already has. For example, with BIRTHDAY as the target, NEW_YEAR
        // and CLONE_DEFAULT are reset.
        val disableList = IconVariant.entries.filter { it.aliasName != enabledAliasName && it.aliasName != IconVariant.DEFAULT.aliasName }
        disableList.forEach {
            // COMPONENT_ENABLED_STATE_DEFAULT returns each alias to what the manifest declares
            // rather than forcing it off.
            pm.setComponentEnabledSetting(
                ComponentName(context, it.aliasName),
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                PackageManager.DONT_KILL_APP
            )
        }

        return Result.success()
    }
}
