/*
 * The theme property asks the service on every access, so after saveTheme it returns the new
 * choice; themeService is injected in init, before any property or method can be used.
 */
package unnamed

import androidx.lifecycle.ViewModel
import ru.belnovia.dbo.client.android.theme.Theme

/**
 * The theme screen's state: the stored theme, and saving a new one.
 */
class ThemeViewModel : ViewModel() {

    @TypedExtraAnnotation
    private lateinit var themeService: ThemeService

    init {
        InjectionHelper.injectInstance(this, ThemeViewModel::class.java, this)
    }

    val theme: Theme
        get() = themeService.current()

    fun saveTheme(theme: Theme) {
        themeService.save(theme)
    }
}
