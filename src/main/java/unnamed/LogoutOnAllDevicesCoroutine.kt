package unnamed

import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.android.ui.profile.ProfileViewModel
import ru.belnovia.dbo.client.protocol.user.LogoutOnAllDevicesRequest

/**
 * Loading stays on until the request call returns. The app restarts once the call worked; a failure
 * goes to ErrorHandler2.
 */
fun ProfileViewModel.logoutOnAllDevices() {
    launchInScope(ErrorHandler2(this)) {
        setLoading(true)
        withContext(ioDispatcher) {
            messenger.sendAndWait<Any>(LogoutOnAllDevicesRequest(), CachedEntry())
        }
        setLoading(false)
        ActivityStateChecker.restartApplication(application, navigationManager)
    }

}
