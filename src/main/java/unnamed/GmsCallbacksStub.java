/*
 * Binder stub registered under the GMS callbacks descriptor, holding the client to call back and
 * the id it was created with.
 */
package unnamed;

public final class GmsCallbacksStub extends GmsBinderStub {
    public final int callbackId;

    public GmsClient callbacks;

    public GmsCallbacksStub(GmsClient callbacks, int id) {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
        this.callbacks = callbacks;
        this.callbackId = id;
    }

}
