/*
 * A tick carries no data; each tick is one call of onTick.
 */
package unnamed;

/**
 * Told on every tick of a {@link RepeatingTimer}.
 */
public interface TickListener {

    void onTick();
}
