/*
 * Supplies a transport on every get by calling the factory's a method with a fixed name, an eD
 * made with "proto" and GeneralUtils.INSTANCE_M.
 */
package unnamed;

public final class MlSdkTransportProvider implements Supplier2 {

    public final TransportFactory2 transportFactory;

    public MlSdkTransportProvider(TransportFactory2Impl transportFactory) {
        this.transportFactory = transportFactory;
    }

    @Override
    public final Object get() {
        return transportFactory.a("FIREBASE_ML_SDK", new eD("proto"), GeneralUtils.INSTANCE_M);
    }
}
