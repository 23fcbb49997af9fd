/*
 * Lite protobuf-style message holding a list of strings, a metadata message and a status number.
 * One default instance is created and registered when the class loads. dynamicMethod answers
 * requests for new instances, builders, the default instance, schema info and the memoized
 * initialization state.
 */
package unnamed;

public final class StringListMessage extends
        LiteMessage<
                StringListMessage, StringListBuilder> implements
        LiteMessageOrBuilder {
    private static final StringListMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new StringListMessage();
        LiteMessage.registerDefaultInstance(StringListMessage.class, DEFAULT_INSTANCE);
    }

    private int bitField;
    /**
     * Starts as the shared empty list, so instances without items all share it.
     */
    private ProtoList<String> items = (ProtoList<String>) (ProtoList) EmptyLists.EMPTY_LIST;
    private Metadata metadata;
    private int status;
    /**
     * Starts at 2; the fallback branch of dynamicMethod replaces it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            int method,
            LiteMessage other) {
        switch (method) {
            case 4:
                return new StringListMessage();
            case 5:
                return new StringListBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 1:
                return this.memoizedIsInitialized;
            case 3:
                Object[] objects = {"", "", FieldTypes.MESSAGE_TYPE, "", ""};

                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
        }

        // Any unlisted method code stores 1 when other is non-null and 0 when it is null, then
        // returns null.
        this.memoizedIsInitialized = (byte) (other == null ? 0 : 1);
        return null;
    }

    public final ProtoList getItemsList() {
        return this.items;
    }

    public final int getStatusValue() {
        int value = this.status;
        int retValue;
        // Maps stored values 0, 1 and 2 to 1, 2 and 3. Any other value gives 0, which the return
        // turns into 1, so a stored 7 reports 1.
        switch (value) {
            default:
                retValue = 0;
                break;
            case 0:
                retValue = 1;
                break;
            case 1:
                retValue = 2;
                break;
            case 2:
                retValue = 3;
        }

        return retValue == 0 ? 1 : retValue;
    }
}
