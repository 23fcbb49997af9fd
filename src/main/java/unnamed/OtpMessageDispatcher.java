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
}
