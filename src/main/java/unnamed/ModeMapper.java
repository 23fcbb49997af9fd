/*
 * A raw Converter over cards: every input must be a CardMto, and its payment system is turned into
 * an icon by an IconMapper built with IconMapper.DEFAULT.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.card.CardMto;

/**
 * The picture of a card in a list row: the icon of its payment system. mode is the kind of row
 * (1: the dashboard's card row).
 */
public final class ModeMapper implements Converter {
    public final int mode;

    public ModeMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object convert(Object o) {
        // A value of any other type fails here with ClassCastException.
        CardMto card = (CardMto) o;
        return new IconMapper(IconMapper.DEFAULT).convert(card.getPaymentSystem());
    }
}
