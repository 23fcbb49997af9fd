/*
 * Three bank card types map onto two wallet types, with DEBIT_OVERDRAFT joining DEBIT. The
 * constructor takes whatever map the caller passes; CARD_TYPE_MAPPER is a ready-made map built in
 * the static block.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

import ru.belnovia.dbo.client.protocol.card.CardTypeMto;

/**
 * The wallet's card type of a bank card's type: a debit card with an overdraft is still a debit
 * card.
 */
public final class CardTypeMapper extends MapConverter<CardTypeMto, CardType> {

    public static final Map<CardTypeMto, CardType> CARD_TYPE_MAPPER;

    static {
        // An EnumMap keyed by the enum's class, so any CardTypeMto not put below has no entry.
        EnumMap<CardTypeMto, CardType> map = new EnumMap<>(CardTypeMto.class);
        map.put(CardTypeMto.DEBIT, CardType.DEBIT);
        map.put(CardTypeMto.DEBIT_OVERDRAFT, CardType.DEBIT);
        map.put(CardTypeMto.CREDIT, CardType.CREDIT);
        CARD_TYPE_MAPPER = map;
    }

    public CardTypeMapper(Map<CardTypeMto, CardType> values) {
        super(values);
    }
}
