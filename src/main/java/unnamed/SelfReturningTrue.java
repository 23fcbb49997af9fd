/*
 * r00 subclass whose self() returns this instance and whose isAccepted() always returns true.
 */
package unnamed;

public final class SelfReturningTrue extends r00 implements TP {

    @Override
    public final SelfReturningTrue self() {
        return this;
    }

    @Override
    public final boolean isAccepted() {
        return true;
    }

}
