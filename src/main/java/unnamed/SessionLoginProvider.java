package unnamed;

import ru.belnovia.dbo.client.android.UserSession;

public final class SessionLoginProvider implements LoginProvider {

    public final UserSession userSession;

    public SessionLoginProvider(UserSession userSession) {
        // The session is required; there is no login without one.
        Checks.notNull(userSession, "userSession must be not null");

        this.userSession = userSession;
    }

    @Override
    public final String getLogin() {
        // Reads the login at call time, so it follows changes to the session.
        return userSession.login;
    }
}
