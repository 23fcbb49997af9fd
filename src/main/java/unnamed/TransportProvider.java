/*
 * Supplier that asks the held factory on each get call for a transport named FIREBASE_ML_SDK,
 * using a new proto encoding and the shared Preconditions transformer.
 */
package unnamed;

public final class TransportProvider implements Supplier2 {

	public final TransportFactory transportFactory;

	public TransportProvider(TransportFactory2 transportFactory2) {
		transportFactory = transportFactory2;
	}

	@Override
	public final Object get() {
		Encoding encoding = new Encoding("proto");
		Preconditions transformer = Preconditions.transformer;
		return this.transportFactory.getTransport("FIREBASE_ML_SDK", encoding, transformer);
	}

}
