/*
 * Message type with flags, a kind and text that defaults to empty, plus one shared default
 * instance registered with GU0 when the class loads. o answers by request number: 1 gives the byte
 * 1, 3 an IX0, 4 a new message, 5 a builder on the default instance and 6 the default instance
 * itself. Any other number gives null.
 */
package unnamed;

public final class TaggedTextMessage extends GU0<TaggedTextMessage, TaggedTextMessageBuilder> implements aX0 {
    private int flags_;
    private int kind_;
    private String text_ = "";
    /**
     * This field is initialized before the static block runs, because initializers execute in text
     * order, so GU0.n receives a non-null instance.
     */
    private static final TaggedTextMessage DEFAULT_INSTANCE = new TaggedTextMessage();

    public static TaggedTextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object o(int i, GU0 generatedMessage) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new IX0(DEFAULT_INSTANCE, "", new Object[]{"", "", KindVerifier.INSTANCE, ""});
            case 4:
                return new TaggedTextMessage();
            case 5:
                return new TaggedTextMessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getText() {
        return this.text_;
    }

    public final int getKind() {
        // stored values 0..4 map to 1..5; anything else counts as 1
        int kind = this.kind_;
        int number;
        if (kind == 0) {
            number = 1;
        } else if (kind == 1) {
            number = 2;
        } else if (kind == 2) {
            number = 3;
        } else if (kind == 3) {
            number = 4;
        } else if (kind == 4) {
            number = 5;
        } else {
            number = 0;
        }
        return number == 0 ? 1 : number;
    }

    static {
        GU0.n(TaggedTextMessage.class, DEFAULT_INSTANCE);
    }
}
