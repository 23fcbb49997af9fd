/*
 * Protocol-buffer style message with a number, a list of ItemMessage entries, a code string and
 * byte data. parseFrom gets a fresh instance through dynamicMethod, fills it using the cached
 * schema, freezes it and checks it. dynamicMethod is the single entry point for the default
 * instance, schema info, new instances, builders and the memoized initialized flag.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.io.IOException;

public final class ParsedMessage extends MessageBase<ParsedMessage, MutableRecordWrapper> implements MessageContract {
    /**
     * Shared default, registered with MessageBase in the static block so it can be looked up by
     * class.
     */
    private static final ParsedMessage DEFAULT_INSTANCE;
    private int bitField;
    private ByteData bytes;
    /**
     * Starts at 2, meaning not yet computed; dynamicMethod later stores 0 or 1.
     */
    private byte memoizedIsInitialized;
    private int number;
    private MessageList<ItemMessage> items = (MessageList<ItemMessage>) (MessageList) ListSupport.EMPTY;
    private String code = "";

    static {
        ParsedMessage defaultInstance = new ParsedMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefault(ParsedMessage.class, defaultInstance);
    }

    public ParsedMessage() {
        ByteData empty = ByteData.EMPTY;
        this.bytes = empty;
        this.memoizedIsInitialized = (byte) 2;
    }

    public static ParsedMessage parseFrom(byte[] data, ExtensionLookup registry) {
        try {
            MessageBase defaultInstance = DEFAULT_INSTANCE;
            int length = data.length;
            // Code 4 lands on case 3 of dynamicMethod, which returns a new empty message.
            MessageBase message = (MessageBase) defaultInstance.dynamicMethod(4, null);
            try {
                SchemaReader schema = MessageSchemaCache.instance.getSchema(message.getClass());
                schema.mergeFrom(message, data, 0, length, new ParseContext(registry));
                schema.makeImmutable(message);
                // A nonzero parse state after merging throws a plain RuntimeException.
                if (message.parseState != 0) {
                    throw new RuntimeException();
                }
            } catch (InvalidMessageException e) {
                throw e;
            } catch (IOException e2) {
                // An InvalidMessageException wrapped in an IOException is unwrapped; any other
                // IOException is wrapped with its message.
                if (e2.getCause() instanceof InvalidMessageException) {
                    throw ((InvalidMessageException) e2.getCause());
                }
                throw new InvalidMessageException(e2.getMessage(), e2);
            } catch (IndexOutOfBoundsException unused) {
                throw InvalidMessageException.truncated();
            }
            // Checks initialization after parsing; failure throws InvalidMessageException with the
            // message of a new UninitializedException.
            if (!message.isInitialized()) {
                Throwable uninitialized = new UninitializedException();
                throw new InvalidMessageException(uninitialized.getMessage());
            }
            return (ParsedMessage) message;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unchanged through sneakyThrow, so
            // callers see its original type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @RecentlyNonNull
    public final Object dynamicMethod(int what, @RecentlyNonNull MessageBase object) {
        // Codes are shifted down by one: 1 reads the memo, 3 builds schema info, 4 makes a new
        // instance, 5 a builder and 6 returns the default. Any other code, such as 2, stores 1 in
        // the memo if object is non-null and 0 otherwise, then returns null.
        switch (what - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemMessage.class, "", ValueChecker.INSTANCE, "", ""});
            case 3:
                return new ParsedMessage();
            case 4:
                return new MutableRecordWrapper(1, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = object == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    @RecentlyNonNull
    public final MessageList getItems() {
        return this.items;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
