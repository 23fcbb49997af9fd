/*
 * Lists the launcher icon choices. Each constant carries the full component name of its alias,
 * which must match the alias declared in the manifest.
 */
package unnamed

/**
 * Launcher icons of the app; each is an activity-alias of LauncherActivity in the manifest, and
 * exactly one alias is enabled at a time.
 */
enum class IconVariant(val aliasName: String) {
    DEFAULT("ru.belnovia.dbo.client.android.ui.LauncherDefaultAlias"),
    CLONE_DEFAULT("ru.belnovia.dbo.client.android.ui.LauncherCloneDefaultAlias"),
    BIRTHDAY("ru.belnovia.dbo.client.android.ui.LauncherBirthdayAlias"),
    NEW_YEAR("ru.belnovia.dbo.client.android.ui.LauncherNewYearAlias"),
}
