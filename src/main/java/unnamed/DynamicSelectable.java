/*
 * Adds nothing to DateInterval; field and amount are passed straight through.
 */
package unnamed;

/**
 * A preset period (last week, last month): choosing it puts its own dates into the range pickers.
 */
public final class DynamicSelectable extends DateInterval {

    public DynamicSelectable(int field, int amount) {
        super(field, amount);
    }
}
