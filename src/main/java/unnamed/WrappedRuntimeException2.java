package unnamed;

/**
 * Unchecked exception; the message and cause go unchanged to RuntimeException.
 */
public final class WrappedRuntimeException2 extends RuntimeException {

    /**
     * Создаёт ошибку.
     *
     * @param message Сообщение об ошибке.
     * @param cause   Исходная причина.
     */
    public WrappedRuntimeException2(String message, Throwable cause) {
        super(message, cause);
    }

}
