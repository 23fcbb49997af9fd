package unnamed;

/**
 * Пустая реализация фильтра.
 */
public class EmptyImpl implements DeviceFilter {}
