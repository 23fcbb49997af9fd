/*
 * Abstract type exposing a J5 and an enum a whose two values carry codes 0 and 23.
 */
package unnamed;

public abstract class Jo {

    public enum a {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        private final int value;

        a(int i) {
            this.value = i;
        }
    }

    public abstract J5 a();

    public abstract a b();
}
