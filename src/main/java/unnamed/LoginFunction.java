/*
 * The function's arguments are ignored, and the session info is read again on each call, so the
 * result always follows the current login.
 */
package unnamed;

import java.util.List;

import ru.belnovia.dbo.client.android.UserSession;
import ru.belnovia.dbo.client.protocol.user.UserSessionInfoMto;

/**
 * Template function 'login': the login of the user of the session, null while nobody is logged in.
 */
public final class LoginFunction implements ListConverter2 {
    public final UserSession session;

    public LoginFunction(UserSession session) {
        this.session = session;
    }

    @Override
    public final Object apply(List functionArgs) {
        UserSessionInfoMto sessionInfo = session.sessionInfo;
        // Session info that is null gives a null result rather than an exception.
        return sessionInfo != null ? sessionInfo.getLogin() : null;
    }
}
