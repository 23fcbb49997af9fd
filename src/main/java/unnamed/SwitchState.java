/*
 * Lists an adapter's on, off and transitional states, plus an undetermined one.
 */
package unnamed;

/**
 * State of a switchable radio adapter (NFC), as its broadcast reports it.
 */
public enum SwitchState {
    STATE_OFF,
    STATE_TURNING_ON,
    STATE_ON,
    STATE_TURNING_OFF,
    STATE_NOT_DETERMINED
}
