/*
 * Abstract renderer base that only passes its viewport handler and animator up to
 * DataRendererBase.
 */
package unnamed;

public abstract class BaseHandler extends DataRendererBase {
    public BaseHandler(ViewPortHandler viewPortHandler, ChartAnimator chartAnimator) {
        super(viewPortHandler, chartAnimator);
    }
}
