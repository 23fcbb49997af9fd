/*
 * Provides the login name of the current user session, which must be non-null when the provider is
 * built.
 */
package unnamed;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.UserSession;

public final class SessionLoginProvider implements LoginProvider {

    public final UserSession userSession;

    public SessionLoginProvider(UserSession userSession) {
        Preconditions.checkNotNull(userSession, "userSession must be not null");

        this.userSession = userSession;
    }

    @Override
    public final String getLogin() {
        // Read on each call, so a change in the session's info is seen at once.
        return userSession.sessionInfo.getLogin();
    }
}
