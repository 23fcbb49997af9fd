/*
 * Holds one public observer, null until someone assigns it.
 */
package unnamed;

/**
 * A value of the NFC test screen whose changes go to its observer.
 */
public final class ObservableText {
    public Observer<StateText> observer;
}
