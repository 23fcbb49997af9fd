package unnamed;

import android.util.ArrayMap;

/**
 * Реализация на основе {@link ArrayMap}.
 */
public final class ArrayBackedMap extends CameraInfoData {
    /**
     * Создаёт экземпляр на пустом {@link ArrayMap}.
     *
     * @return новый экземпляр {@link ArrayBackedMap}.
     */
    public static ArrayBackedMap empty() {
        // Each call wraps a new, empty ArrayMap, so instances never share storage.
        return new ArrayBackedMap(new ArrayMap<>());
    }

    /**
     * Конструктор.
     *
     * @param map хранилище значений.
     */
    public ArrayBackedMap(ArrayMap map) {
        super(map);
    }
}
