/*
 * Draws the top edge of a shape with a cradle cut into it, appending lines and arcs to the
 * PathBuilder up to x = width at y = 0. The cradle radius comes from margin and depth, and the
 * cutout is centered at insetDx plus horizontalOffset. The two entry corners are rounded with arcs
 * of radius insetDy times cornerRadius. cradleAngle chooses between one circular arc and a cutout
 * with rounded corners. A zero depth, or a blended offset that reaches the radius, draws a
 * straight line instead.
 */
package unnamed;

/**
 * A shape with a cradle on the {@code top}.
 * */
public final class CradleBorderShape
extends EdgeShape
implements
    Cloneable
{
    public float cornerRadius;
    public float cradleMargin;
    public float cradleDepth;
    public float cradleVerticalOffset;
    public float horizontalOffset;
    /**
     * A value of -1, or one whose double is within 0.1 of cradleDepth, selects the single circular
     * arc; any other value selects the rounded-corner cutout.
     */
    public float cradleAngle;

    @Override
    public final void appendPath( float width, float insetDx, float insetDy, PathBuilder path )
    {
        float cradleDepth = this.cradleDepth;
        if( cradleDepth == 0.0f )
        {
            path.lineTo( width, 0.0f );
            return;
        }

        // For example, margin 4 and depth 20 give a radius of (8 + 20) / 2 = 14.
        float cradleRadius = ( cradleMargin * 2.0f + cradleDepth ) / 2.0f;
        float extendedCornerOffset = insetDy * cornerRadius;
        float x = insetDx + horizontalOffset;

        float intersectY1 = Registry.blend(
            1.0f, insetDy, cradleRadius, cradleVerticalOffset * insetDy
        );
        // For a positive radius, a ratio of 1 or more would make outerY at least outerRadius, so
        // the half chord below would be zero or NaN; a straight edge is drawn instead.
        if( (intersectY1 / cradleRadius) >= 1.0f )
        {
            path.lineTo( width, 0.0f );
            return;
        }

        float cradleAngle = this.cradleAngle;
        float scaledCradleAngle = cradleAngle * insetDy;

        int usePureBezier
            = ( cradleAngle != -1.0f )
                && !( ( Math.abs( cradleAngle * 2.0f - cradleDepth ) ) < 0.1f )
            ? 0 : 1;

        float f1;
        if( usePureBezier == 0 )
        {
            f1 = 1.75f;
            intersectY1 = 0.0f;
        }
        else
        { f1 = 0.0f; }

        float outerRadius = cradleRadius + extendedCornerOffset;
        float outerY = intersectY1 + extendedCornerOffset;
        // Half the width at which the corner circles meet the cutout. Example: radius 14, corner
        // offset 4, intersect 0 give outerRadius 18 and outerY 4, so halfChord is sqrt(324 - 16),
        // about 17.55; cornerArc is atan(17.55 / 4), about 77.2 degrees; cutoutArc is about 12.8.
        float halfChord = (float) Math.sqrt( outerRadius * outerRadius - outerY * outerY );
        float leftX = x - halfChord;
        float rightX = x + halfChord;
        float cornerArc = (float) Math.toDegrees( Math.atan( halfChord / outerY ) );
        float cutoutArc = 90.0f - cornerArc + f1;

        path.lineTo( leftX, 0.0f );
        float cornerDiameter = extendedCornerOffset * 2.0f;
        // The left corner arc sits in a box of radius extendedCornerOffset below the edge, starts
        // at 270 degrees and sweeps cornerArc.
        path.addArc( leftX - extendedCornerOffset, 0.0f, leftX + extendedCornerOffset, cornerDiameter, 270.0f, cornerArc );
        if( usePureBezier != 0 )
        {
            path.addArc(
                x - cradleRadius, -cradleRadius - intersectY1,
                x + cradleRadius, cradleRadius - intersectY1,
                180.0f - cutoutArc, cutoutArc * 2.0f - 180.0f
            );
        }
        else
        {
            // cutout with rounded corners instead of a circular arc
            float margin = cradleMargin;
            float scaledAngleDiameter = scaledCradleAngle * 2.0f;
            float cutoutLeft = x - cradleRadius;
            float leftHalfHeight = scaledCradleAngle + margin;
            path.addArc(
                cutoutLeft, -leftHalfHeight,
                cutoutLeft + ( margin + scaledAngleDiameter ), leftHalfHeight,
                180.0f - cutoutArc, ( cutoutArc * 2.0f - 180.0f ) / 2.0f
            );
            float cutoutRight = x + cradleRadius;
            float margin1 = cradleMargin;
            path.lineTo( cutoutRight - ( margin1 / 2.0f + scaledCradleAngle ), margin1 + scaledCradleAngle );
            float margin2 = cradleMargin;
            float rightHalfHeight = scaledCradleAngle + margin2;
            path.addArc(
                cutoutRight - ( scaledAngleDiameter + margin2 ), -rightHalfHeight,
                cutoutRight, rightHalfHeight,
                90.0f, cutoutArc + -90.0f
            );
        }
        // Mirrors the left corner: it starts cornerArc before 270 degrees so it ends at the top of
        // its circle.
        path.addArc( rightX - extendedCornerOffset, 0.0f, rightX + extendedCornerOffset, cornerDiameter, 270.0f - cornerArc, cornerArc );
        path.lineTo( width, 0.0f );
    }

    public final void setCradleVerticalOffset( float offset )
    {
        // Negative offsets are rejected; zero is accepted.
        if( offset < 0.0f )
        { throw new IllegalArgumentException( "cradleVerticalOffset must be positive." ); }
        cradleVerticalOffset = offset;
    }
}
