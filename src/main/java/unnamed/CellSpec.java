/*
 * Value object giving one table cell's grid position, how many columns and rows it spans, and its
 * horizontal and vertical Alignment. equals and hashCode use the same six fields, so specs with
 * equal fields match as map keys or set members, and toString prints all six.
 */
package unnamed;

import java.util.EnumSet;

// -----------------------------------------------------------------------------------------------------------------------

/**
 * Спецификация одной ячейки таблицы
 */
public final class CellSpec
{

    // - ПОСТОЯННЫЕ -

    public static final EnumSet<Alignment> horizontalAlignments = EnumSet.of( Alignment.FILL, Alignment.CENTER, Alignment.LEFT, Alignment.RIGHT );

    /**
     * The two shared sets list which values belong to each axis: FILL and CENTER appear in both,
     * LEFT and RIGHT only horizontally, TOP and BOTTOM only vertically.
     */
    public static final EnumSet<Alignment> verticalAlignments = EnumSet.of( Alignment.FILL, Alignment.CENTER, Alignment.TOP, Alignment.BOTTOM );

    // - ПЕРЕМЕННЫЕ -

    public int x = 0;
    public int y = 0;
    /**
     * Spans default to 0, not 1, so a fresh spec is not equal to one whose spans were set to 1.
     */
    public int spanX = 0;
    public int spanY = 0;
    /**
     * Both alignments default to FILL and must stay non-null, since hashCode calls hashCode on
     * them.
     */
    public Alignment alignX = Alignment.FILL;
    public Alignment alignY = Alignment.FILL;

    // - МЕТОДЫ -

    @Override
    public final boolean equals( final Object other )
    {
        if ( this == other )
        {
            return true;
        }
        if ( other == null )
        {
            return false;
        }
        // Exact class comparison rather than instanceof; the class is final, so both tests accept
        // the same objects.
        if ( getClass() != other.getClass() )
        {
            return false;
        }
        final CellSpec that = ( CellSpec ) other;
        if ( spanX != that.spanX )
        {
            return false;
        }
        if ( spanY != that.spanY )
        {
            return false;
        }
        if ( x != that.x )
        {
            return false;
        }
        if ( y != that.y )
        {
            return false;
        }
        if ( alignX != that.alignX )
        {
            return false;
        }
        if ( alignY != that.alignY )
        {
            return false;
        }
        return true;
    }

    // -----------------------------------------------------------------------------------------------------------------------

    @Override
    public final int hashCode()
    {
        final int prime = 31;
        int result = 0;
        // Folds the fields with multiplier 31 starting from 0, in the order x, y, alignX, alignY,
        // spanX, spanY; int overflow wraps as usual in Java. Enum hash codes are identity-based,
        // so the result can differ between runs but stays consistent with equals, which compares
        // alignments by reference.
        result = prime * result + x;
        result = prime * result + y;
        result = prime * result + alignX.hashCode();
        result = prime * result + alignY.hashCode();
        result = prime * result + spanX;
        result = prime * result + spanY;
        return result;
    }

    // -----------------------------------------------------------------------------------------------------------------------

    @Override
    public final String toString()
    {
        // Output has the form "CellSpec [x=1, y=2, alignX=…, alignY=…, spanX=1, spanY=1]", with
        // each alignment in its toString form.
        StringBuilder sb = new StringBuilder();
        sb.append( "CellSpec [x=" );
        sb.append( x );
        sb.append( ", y=" );
        sb.append( y );
        sb.append( ", alignX=" );
        sb.append( alignX );
        sb.append( ", alignY=" );
        sb.append( alignY );
        sb.append( ", spanX=" );
        sb.append( spanX );
        sb.append( ", spanY=" );
        sb.append( spanY );
        sb.append( "]" );
        return sb.toString();
    }

    // -----------------------------------------------------------------------------------------------------------------------
}

// -----------------------------------------------------------------------------------------------------------------------
