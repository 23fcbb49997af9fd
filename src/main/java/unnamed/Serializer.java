package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Интерфейс для сериализации данных в {@link OutputStream} и десериализации их обратно.
 */
public interface Serializer {
    /**
     * Сериализует объект в поток.
     *
     * @param outputStream Выходной поток.
     * @param object       Объект.
     */
    void serialize(final OutputStream outputStream, final Object object);

    /**
     * Десериализует объект из входного потока.
     *
     * @param inputStream Входной поток.
     * @return Объект.
     */
    Object deserialize(final InputStream inputStream);
}
