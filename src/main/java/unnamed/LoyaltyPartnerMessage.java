/*
 * Message type built on BaseMessage whose behaviour is chosen by stage codes in dispatch; one
 * shared default instance, created and registered in the static block, backs the info, builder and
 * default stages. Its state is a bit field, two nested items and a list of ItemEntry values that
 * starts as the shared empty list.
 */
package unnamed;

public final class LoyaltyPartnerMessage extends BaseMessage<LoyaltyPartnerMessage, LoyaltyPartnerMessageBuilder> implements MessageLiteOrBuilder {

    private static final LoyaltyPartnerMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ItemInfo firstItem;
    private ProtoMessage2 secondItem;
    @SuppressWarnings({"unchecked", "rawtypes"})
    private ProtoList<ItemEntry> itemList = (ProtoList<ItemEntry>) (ProtoList) SimpleProtoList.EMPTY;

    public LoyaltyPartnerMessage() {
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dispatch(int stage, BaseMessage instance) {
        // Stage 1 returns the byte 1, stage 4 a fresh empty message, and any unlisted code, 2
        // included, returns null.
        switch (stage) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] arrayOfObject = new Object[]{"", "", ItemEntry.class, "", ""};
                String str = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, str, arrayOfObject);
            case 4:
                return new LoyaltyPartnerMessage();
            case 5:
                return new LoyaltyPartnerMessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        LoyaltyPartnerMessage loyaltyPartnerMessage = new LoyaltyPartnerMessage();
        DEFAULT_INSTANCE = loyaltyPartnerMessage;
        registerDefaultInstance(LoyaltyPartnerMessage.class, loyaltyPartnerMessage);
    }
}
