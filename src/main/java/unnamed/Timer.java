package unnamed;

/**
 * Interface for a simple timer that can be started and stopped.
 */
public interface Timer
{

    String TIMEOUT_ACTION = KeyBuilder.build(".TIMEOUT", Timer.class);

    String INTENT_TOKEN = buildIntentToken();

    private static String buildIntentToken()
    {
        Timer.class.toString();
        return String.valueOf(Timer.class) + ".INTENT_TOKEN";
    }

    void start();

    void stop();

    void cancel();

    void setDelay(long delayMs);
}
