/*
 * Converts a history item type to display text by picking one of three string resources.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.protocol.history.HistoryItemTypeMto;

/**
 * Shows a history item type by its label, the same labels as the filter summary uses.
 */
public final class StatusFormatter2 implements Converter<HistoryItemTypeMto, String> {
    public final Context context;

    public StatusFormatter2(Context context) {
        this.context = context;
    }

    @Override
    public final String convert(HistoryItemTypeMto type) {
        // Switching on a null enum throws NullPointerException before any case is tried; a type
        // other than the three falls to the default and throws IllegalArgumentException naming it.
        switch (type) {
            case INFORMATIONAL:
                return context.getString(2131887004);
            case ONLINE_OPERATION:
                return context.getString(2131887005);
            case TRANSACTIONAL:
                return context.getString(2131887006);
            default:
                throw new IllegalArgumentException("Unknown history item type " + type);
        }
    }
}
