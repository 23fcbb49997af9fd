/*
 * Forwards each frame of a ValueAnimator into a CoordinateAnimation: the animated coordinate is
 * written into the owner's shared CoordinateValue, which is then handed to the owner's listener.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener
{

    // - ПЕРЕМЕННЫЕ -

    public final CoordinateAnimation owner;

    // - КОНСТРУКТОРЫ -

    public AnimationUpdateListener( CoordinateAnimation owner )
    {
        this.owner = owner;
    }

    // - МЕТОДЫ -

    @Override
    public final void onAnimationUpdate( final ValueAnimator valueAnimator )
    {
        final CoordinateAnimation panelStripsRenderer = this.owner;
        // The animator must hold an int property under exactly this name; otherwise a null result
        // is unboxed and throws.
        final int x = ( Integer ) valueAnimator.getAnimatedValue( "ANIMATION_COORDINATE" );
        final CoordinateValue indicatorValue = panelStripsRenderer.value;
        indicatorValue.coordinate = x;
        final ValueController.UpdateListener listener = panelStripsRenderer.listener;
        // The listener is optional, but when set it must be an IndicatorManager, because it is
        // cast before onValueUpdated is called.
        if( listener != null )
            ( ( com.rd.IndicatorManager ) listener ).onValueUpdated( indicatorValue );
    }

    // -----------------------------------------------------------------------------------------------------------------------
}
