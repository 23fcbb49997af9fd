/*
 * Draws one corner into a PathData: an arcTo call with 180 and 90 degree arguments at size maxSize
 * times borderRadius, then a line along the x axis.
 */
package unnamed;

public final class ArcPathShape extends CornerShape
{

    public final float radius = -1F;

    // - МЕТОДЫ -

    @Override
    final public void draw( PathData pathData, float borderRadius, float maxSize )
    {
        pathData.arcTo( 0F, maxSize * borderRadius, 180F, 90F );
        // sin(90°) is 1 and sin(0°) is 0, so with maxSize 100 and borderRadius 0.2 the line ends
        // at (20, 0).
        pathData.lineTo
                (
                        ( float ) ( Math.sin( Math.toRadians( 90F ) ) * maxSize * borderRadius ),
                        ( float ) ( Math.sin( Math.toRadians( 0F ) ) * maxSize * borderRadius )
                );
    }

    // -----------------------------------------------------------------------------------------------------------------------
}
