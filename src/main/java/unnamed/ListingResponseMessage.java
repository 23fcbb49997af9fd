/*
 * Message class holding a header, a title, a subtitle, a footer and four lists. Like
 * CounterMessage, it registers a shared default instance statically and answers numbered requests
 * in o. It also stores a memoized initialisation byte there. The getters return the stored fields
 * directly, except getHeader, which substitutes RR0.p() when no header is set.
 */
package unnamed;

public final class ListingResponseMessage extends GU0<ListingResponseMessage, NR0> implements aX0 {
    private static final ListingResponseMessage DEFAULT_INSTANCE = new ListingResponseMessage();
    private int bitField0;
    private RR0 header;
    private String title = "";
    private String subtitle = "";
    private gV0<KR0> labels;
    private gV0<p51> badges;
    private gV0<bS0> items;
    private gV0<String> names;
    private String footer;
    /**
     * Starts at 2; case 0 of o returns it, and the default branch overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized;

    static {
        GU0.n(ListingResponseMessage.class, DEFAULT_INSTANCE);
    }

    public ListingResponseMessage() {
        // All four lists start as the same AX0.o instance, so a new message allocates no list of
        // its own.
        gV0 emptyList = (gV0) AX0.o;
        this.items = emptyList;
        this.badges = emptyList;
        this.names = emptyList;
        this.labels = emptyList;
        this.footer = "";
        this.memoizedIsInitialized = 2;
    }

    public static ListingResponseMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object o(int methodToInvoke, GU0 arg0) {
        Object obj;
        int switcher = methodToInvoke - 1;
        switch(switcher) {
            case 0:
                obj = (byte)this.memoizedIsInitialized;
                break;
            case 2:
                // The descriptor array includes the element classes of the items (bS0), badges
                // (p51) and labels (KR0) lists.
                Object[] objects = new Object[]{"", "", "", "", "", bS0.class, "", p51.class, "", "", KR0.class, ""};
                ListingResponseMessage defaultInstance = DEFAULT_INSTANCE;
                obj = new IX0(defaultInstance, "", objects);
                break;
            case 3:
                obj = new ListingResponseMessage();
                break;
            case 4:
                obj = new NR0(DEFAULT_INSTANCE);
                break;
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
            default:
                int initialized;
                // For example, code 2 gives switcher 1 and reaches this branch: a null arg0 stores
                // 0 and a non-null one stores 1, and null is returned either way; codes above 6
                // take the same path.
                if (arg0 == null) {
                    initialized = 0;
                } else {
                    initialized = 1;
                }

                this.memoizedIsInitialized = (byte)initialized;
                obj = null;
                break;
        }

        return obj;
    }

    public final RR0 getHeader() {
        RR0 header = this.header;
        // A missing header is replaced by RR0.p(), so callers never get null from this getter.
        return header == null ? RR0.p() : header;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    /**
     * The list getters return the stored reference itself, so for a fresh message all four return
     * the same shared AX0.o object.
     */
    public final gV0 getLabels() {
        return this.labels;
    }

    public final gV0 getBadges() {
        return this.badges;
    }

    public final gV0 getItems() {
        return this.items;
    }

    public final gV0 getNames() {
        return this.names;
    }

}
