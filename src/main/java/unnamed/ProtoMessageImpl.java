/*
 * Message type whose default instance is built and registered with GeneratedMessage when the class
 * loads; dynamicMethod answers request numbers with a new instance, a builder, message info or the
 * default.
 */
package unnamed;

public final class ProtoMessageImpl
	extends GeneratedMessage<ProtoMessageImpl, MessageBuilder>
	implements MessageLiteOrBuilder {

	private static final ProtoMessageImpl DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new ProtoMessageImpl();
		GeneratedMessage.registerDefaultInstance(ProtoMessageImpl.class, DEFAULT_INSTANCE);
	}

	private int bitField0;
	private String label = "";
	private SubMessage details;

	@Override
	public final Object dynamicMethod(int methodToInvoke, GeneratedMessage extensionRegistry) {
		// Shifts the request number down by one, so request 1 hits case 0, and numbers outside 1
		// to 6 get null.
		switch (methodToInvoke - 1) {
			case 0: return (byte) 1;
			case 1: return null;
			case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
			case 3: return new ProtoMessageImpl();
			case 4: return new MessageBuilder(DEFAULT_INSTANCE);
			case 5: return DEFAULT_INSTANCE;
		}
		return null;
	}

}
