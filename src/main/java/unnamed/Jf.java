/*
 * Two-argument callable for Kf.createSegment: given a long id and a previous segment, it builds a
 * new Mm linked to that segment and to the previous segment's channel p.
 */
package unnamed;

public final class Jf extends jK implements NJ {
    public static final Jf u = new Jf(2, Kf.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public Jf(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // unnamed.NJ
    public final Object n(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        Mm mm = (Mm) obj2;
        Mm<Object> sentinel = Kf.a;
        If channel = mm.p;
        PR.c(channel);
        return new Mm(longValue, mm, channel, 0);
    }
}
