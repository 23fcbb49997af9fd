/*
 * Switches the app into icon-change mode while preferences.isActive() is false. It disables the
 * DEFAULT launcher alias, enables CLONE_DEFAULT and records IS_ACTIVE as true in the preferences.
 * After that, IconChangeWorker stops returning early.
 */
package ru.belnovia.dbo.client.android.ui.changeicon

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import unnamed.IconVariant
import unnamed.ItemBinding
import unnamed.PreferencesHolder

/**
 * Воркер для включения режима смены иконок. Предназначен
 * для замены только DEFAULT на CLONE_DEFAULT.
 *
 * Если режим ещё не активен, отключает DEFAULT, включает CLONE_DEFAULT и сохраняет признак активности.
 */
class SwitchIconChangeModeWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private val componentHolder = ItemBinding(context)
    private val preferences = PreferencesHolder(context)

    override fun doWork(): Result {
        if (!preferences.isActive()) {
            val context = componentHolder.primary as Context
            val pm = componentHolder.secondary as PackageManager
            // DEFAULT is set to DISABLED explicitly, not reset to its manifest state.
            // IconChangeWorker leaves DEFAULT alone, so it stays off after this switch.
            pm.setComponentEnabledSetting(
                ComponentName(context, IconVariant.DEFAULT.aliasName),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            // Enabling CLONE_DEFAULT gives the launcher the alias that IconChangeWorker uses as
            // its fallback icon.
            pm.setComponentEnabledSetting(
                ComponentName(context, IconVariant.CLONE_DEFAULT.aliasName),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            val editor = preferences.prefs.edit()
            editor.putBoolean("IS_ACTIVE", true)
            editor.apply()
        }
        return Result.success()
    }
}
