/*
 * Lite message type whose static initializer creates and registers the default instance, then
 * builds an extension of ProtoMessageLite that carries this message type. dynamicMethod dispatches
 * on a one-based code: 1 reads the memoized initialization byte, 2 and any unknown code set it, 3
 * returns message info, 4 a new instance, 5 a builder and 6 the default instance.
 */
package unnamed;

public final class GeneratedMessage2 extends GeneratedMessage<GeneratedMessage2, GeneratedMessage2Builder> implements MessageLiteOrBuilder {
    private static final GeneratedMessage2 DEFAULT_INSTANCE;
    public static final GeneratedExtension<ProtoMessageLite, GeneratedMessage2> extension;
    private static final Converter3<Integer, Object> CONVERTER = new Preconditions3();
    private int bitField0_;
    /**
     * Starts at 2; dynamicMethod only ever writes it back as 0 for a null argument or 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    private String name_ = "";
    private String version_ = "";
    private IntList dependencies_ = IntArrayList.EMPTY;
    private String javaPackage_ = "";
    private String protoPackage_ = "";
    private GeneratedProtoMessage options_;
    private ProtoMessageLite packageType_;

    static {
        // The default instance has to exist before registration and before the extension is built,
        // because the extension takes it twice.
        DEFAULT_INSTANCE = new GeneratedMessage2();
        GeneratedMessage.registerDefaultInstance(GeneratedMessage2.class, DEFAULT_INSTANCE);
        ProtoMessageLite containingDefault = ProtoMessageLite.getDefaultInstance();
        FieldType fieldType = FieldType.MESSAGE;
        extension = new GeneratedExtension<>(containingDefault, DEFAULT_INSTANCE, DEFAULT_INSTANCE, new ExtensionDescriptor(308676116, fieldType));
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ProviderIdFilter.standardCodes, "", "", "", ""});
            case 3:
                return new GeneratedMessage2();
            case 4:
                return new GeneratedMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
