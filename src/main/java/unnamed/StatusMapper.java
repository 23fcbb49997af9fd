/*
 * Converter from card status to an icon resource id, backed by one static map handed to
 * MapConverter.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.card.CardStatusMto;

/**
 * The icon of a card's status: an active card gets the active mark, an inactive card the grey one.
 */
public final class StatusMapper extends MapConverter<CardStatusMto, Integer> {

    /**
     * One map shared by every instance; only ACTIVE and INACTIVE get icons here, and other
     * statuses get whatever MapConverter gives for a missing key.
     */
    public static final HashMap<CardStatusMto, Integer> statusIcons = new HashMap<CardStatusMto, Integer>();

    static {
        Preconditions.checkNotNull(statusIcons, "Map must not be null!");
        statusIcons.put(CardStatusMto.ACTIVE, R.drawable.ic_free_of_charge_active);
        statusIcons.put(CardStatusMto.INACTIVE, R.drawable.ic_card_status_inactive);
    }

    public StatusMapper() {
        super(statusIcons);
    }
}
