package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.android.ui.profile.ProfileViewModel

/**
 * Loading stays on until the request call returns. The app restarts whether the call worked or
 * not, because nothing on this path checks a result.
 */
fun ProfileViewModel.logoutOnAllDevices() {
    viewModelScope.launch {
        setLoading(true)
        withContext(ioDispatcher) {
            pinHandler.requestLogoutOnAllDevices(this@logoutOnAllDevices.toOpCallback())
        }
        setLoading(false)
        ActivityStateChecker.restartApplication(application, navigationManager)
    }

}
