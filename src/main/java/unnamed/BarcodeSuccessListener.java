package unnamed;

/**
 * Forwards a success value to the given listener without changing it.
 */
public final class BarcodeSuccessListener implements SuccessCallback {
    public final Converter4 listener;

    public BarcodeSuccessListener(BarcodeListHandler barcodeListHandler) {
        this.listener = barcodeListHandler;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.listener.invoke(obj);
    }
}
