package unnamed;

/**
 * What a date range type selects: a date interval ({@link DateInterval}) or a number of last
 * entries ({@link CountSelectable}).
 */
public interface Selectable {
}
