/*
 * Holds one signed-in session in volatile fields, so any thread reads the latest reference, while
 * invalidate and clear are synchronized on the instance so that an id check and the reset it
 * triggers run as one step. invalidate clears only when the id a request was sent with equals the
 * current id, so a late failure from an earlier session leaves a newer one intact.
 */
package ru.belnovia.dbo.client.android;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.belnovia.dbo.client.protocol.user.UserSessionInfoMto;

import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.SessionState;

/**
 * Сессия авторизованного пользователя: её идентификатор, данные пользователя и ключ подписи операций.
 * Заполняется после успешного входа, очищается при выходе и при ответе сервера о недействительной сессии.
 */
public final class UserSession {

    public static final Logger2 LOG = LoggerFactory.getLogger(UserSession.class);

    /**
     * Журнал событий сессии.
     */
    public static final Tracker tracker = new Tracker();

    public final CopyOnWriteArrayList<SessionListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Фоновый поток для сохранения данных сессии.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public volatile String sessionId;

    public volatile UserSessionInfoMto sessionInfo;

    /**
     * Ключ подписи операций в шестнадцатеричном виде, выдаётся сервером при входе.
     */
    public volatile String signatureKey;

    public volatile SessionState state = new SessionState();

    public final boolean isAuthorized() {
        return sessionInfo != null && state.isAuthorized();
    }

    public final boolean isSignable() {
        return isAuthorized();
    }

    /**
     * Помечает сессию недействительной, если она всё ещё та, с которой был отправлен запрос.
     */
    public final synchronized void invalidate(String sessionId, String message) {
        // A null current id never matches, so invalidating an already cleared session neither logs
        // nor clears.
        if (this.sessionId != null && this.sessionId.equals(sessionId)) {
            LOG.warn("Session '{}' is invalid: {}", sessionId, message);
            clear();
        }
    }

    public final synchronized void clear() {
        sessionId = null;
        sessionInfo = null;
        signatureKey = null;
        // A new SessionState replaces the old one instead of being reset, so a thread still
        // holding the old reference does not see it change.
        state = new SessionState();
    }

    /**
     * Слушатель начала сессии.
     */
    public interface SessionListener {
        void onSessionStarted(UserSessionInfoMto sessionInfo);
    }

    public static final class Tracker {

        public final void track(String event) {
            LOG.info("Session event: {}", event);
        }
    }
}
