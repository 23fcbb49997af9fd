package unnamed;

/**
 * Declares no members of its own; all behaviour comes from ChartData typed to ValueItem.
 */
public final class ValueItemAdapter extends ChartData<ValueItem> {
}
