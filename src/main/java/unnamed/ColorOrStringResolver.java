/*
 * Converter with two modes chosen by kind. Kind 0 turns a pie chart item's hex color into an ARGB
 * color int, falling back to a color resource. Any other kind turns a positive string resource id
 * into its text through the context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.google.common.base.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.protocol.chart.PieChartAmountItemMto;

public final class ColorOrStringResolver
    implements Converter
{
    public final Context context;
    public final int kind;

    @Override
    public final Object convert( Object value )
    {
        switch( kind )
        {
            case 0:
                // Joins "#" with the item's color, so "FF8800" becomes "#FF8800", which
                // Color.parseColor turns into 0xFFFF8800.
                String argbLiteral = MessageFormatter2.concat( "#", ( (PieChartAmountItemMto) value ).getColor() );
                Integer color;
                // If parsing throws (malformed text, for example), the color resource from the
                // context is used instead.
                try
                { color = Integer.valueOf( Color.parseColor( argbLiteral ) ); }
                catch( Exception ignored )
                { color = Integer.valueOf( context.getResources().getColor( 2131100489 ) ); }
            return color;

            default:
                // Zero or negative ids throw IllegalArgumentException before any resource lookup.
                Preconditions.checkArgument(
                    ( ( (Number) value )
                        .intValue() > 0 ), "ResId must be > 0"
                );
                String message = context.getString(
                    ( (Number) value ).intValue()
                );
                Intrinsics.checkNotNullExpressionValue( message, "getString(...)" );
            return message;
        }
    }

    public ColorOrStringResolver( Context context, int elvisKey )
    {
        this.kind = elvisKey;
        // Only kind 1 null-checks the context at construction; other kinds store it unchecked.
        switch( elvisKey )
        {
            case 1:
                Intrinsics.checkNotNullParameter( context, "context" );
                this.context = context;
            return;

            default:
                this.context = context;
            return;
        }
    }
}
