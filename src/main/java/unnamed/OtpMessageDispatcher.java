package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import ru.belnovia.dbo.client.android.otp.OtpMessage;

/**
 * Хранит слушателей OTP-сообщений.
 */
public final class OtpMessageDispatcher {

    /**
     * A copy-on-write list lets listeners be iterated while others are added or removed.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList pendingListeners = new CopyOnWriteArrayList();

    /**
     * Слушатель OTP-сообщений.
     */
    public interface OtpListener {

        void onMessage(OtpMessage message);
    }

    public static final Logger2 LOG = LoggerFactory.getLogger(OtpMessageDispatcher.class);

    /**
     * Подтверждённое сообщение передаётся слушателям, а ожидающие сообщения с тем же
     * идентификатором удаляются. Вызывается в главном потоке.
     */
    public void confirmAndClean(OtpMessage message) {
        for (OtpListener listener : (CopyOnWriteArrayList<OtpListener>) listeners) {
            listener.onMessage(message);
        }
        final OtpIdMatcher sameId = new OtpIdMatcher(message.getId(), 0);
        pendingListeners.removeIf(pending -> sameId.test(pending));
    }
}
