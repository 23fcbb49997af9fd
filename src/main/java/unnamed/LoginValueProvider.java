/*
 * Ignores its list argument and returns the login from the UserSession's session info while the
 * session is authorized, otherwise null.
 */
package unnamed;

import java.util.List;

import ru.belnovia.dbo.client.android.UserSession;
import ru.belnovia.dbo.client.protocol.user.UserSessionInfoMto;

public final class LoginValueProvider implements ListConverter2 {

    public final UserSession client;

    public LoginValueProvider(UserSession client) {
        this.client = client;
    }

    @Override
    public Object apply(List list) {
        // The session info is read first but used only when authorized.
        UserSessionInfoMto userInfo = client.sessionInfo;

        if (client.isAuthorized()) {
            return userInfo.getLogin();
        } else {
            return null;
        }
    }
}
