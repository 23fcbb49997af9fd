/*
 * Adds three path points that form a right-angled peak centred on centerPivot. The radius is
 * stored 0.001 smaller than the value passed in.
 */
package unnamed;

public final class RoundedCornerShape extends VB {
    public final float radius;

    public RoundedCornerShape(float radius)
    {
        this.radius = radius - 0.001F;
    }

    @Override
    public final void c(float position, float centerPivot, float matrixScale,
                        Ws0 path)
    {
        // For a radius of about 10, xPos and yPos are both about 7.071 and yOffset is about
        // -4.142, so the points are (c-7.071, 2.929), (c, -4.142) and (c+7.071, 2.929), where the
        // two sides have slopes of ±1.
        float xPos = (float)((Math.sqrt(2d) * (double)radius)/2);
        float yPos = (float)(Math.sqrt(Math.pow((double)radius, 2d) - Math.pow((double)xPos, 2d)));
        float yOffset = (float)-(Math.sqrt(2d) * (double)radius - (double)radius);
        path.e(centerPivot - xPos, yOffset + yPos, 270f, 0f);
        path.d(centerPivot, yOffset);
        path.d(centerPivot + xPos, yOffset + yPos);
    }


}
