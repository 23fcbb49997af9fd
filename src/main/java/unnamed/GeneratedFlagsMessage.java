/*
 * Message type with two boolean flags whose shared default instance is registered once, when the
 * class loads; o() answers requests by operation code.
 */
package unnamed;

public final class GeneratedFlagsMessage extends GeneratedMessageLite<GeneratedFlagsMessage, GeneratedFlagsMessageBuilder> implements MessageLiteOrBuilder {
	private int bitField;
	private static final GeneratedFlagsMessage DEFAULT_INSTANCE = new GeneratedFlagsMessage();
	private boolean firstFlag;
	private boolean secondFlag;

	// Dispatches on the requested message operation.
	@Override
	public final Object o(int rv, GeneratedMessageLite psn) {
		// Codes are one-based: rv 4 reaches case 3 and gets a fresh instance, while rv 2 and
		// unknown codes yield null.
		switch (rv - 1) {
			case 0:
				return (byte) 1;
			case 1:
			default:
				return null;
			case 2:
				Object[] fieldInfo = new Object[]{"", "", ""};

				return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
			case 3:
				return new GeneratedFlagsMessage();
			case 4:
				return new GeneratedFlagsMessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
		}
	}

	static {
		GeneratedMessageLite.registerDefaultInstance(GeneratedFlagsMessage.class, DEFAULT_INSTANCE);
	}
}
