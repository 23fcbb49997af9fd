/*
 * Declares sampling of a curve at a position: single values, vectors copied into caller arrays,
 * slopes, and the time points it was built from. create picks the implementation. Type 0 builds a
 * Curve. Type 2, or any input with a single time point, builds a constant SingleValueCurve. Every
 * other type builds a SplineCurve that holds the given arrays.
 */
package unnamed;

/**
 * This class contains a description of a custom time curve.
 */
public abstract class Curve2 {

  public abstract void getPos(double position, double[] pos);
  public abstract void getPosFloat(double position, float[] pos);
  public abstract double getPos(double position);
  public abstract void getSlope(double v, double[] slope);
  public abstract double  getSlope(double position);
  public abstract double[] getTimePoints();


  /**
   * Constant curve: every position yields the stored values and every slope is zero, and value
   * holds its single time point.
   */
  public static final class SingleValueCurve extends Curve2 {
    public double value;
    public double[] values;

    @Override
    public double getPos(double v) {
      return values[0];
    }

    @Override
    public void getPos(double position, double[] pos) {
      // pos must hold at least values.length entries, or arraycopy throws
      // IndexOutOfBoundsException.
      System.arraycopy(values,0,pos,0,values.length);
    }

    @Override
    public void getPosFloat(double position, float[] pos) {
      for (int i = 0; i < values.length; i++) {
        pos[i] = (float) values[i];
      }
    }

    @Override
    public double getSlope(double v) {
      return 0;
    }

    @Override
    public void getSlope(double v, double[] slope) {
      for (int i = 0; i < values.length; i++) {
        slope[i] = 0;
      }
    }

    @Override
    public double[] getTimePoints() {
      return new double[]{value};
    }
  }
  /**
   * Builds an interpolated curve
   *
   * @param type the type of interpolation used
   * @param y the values at each of the time points in t
   */
  public static Curve2 create(int type, double[]t, double[][]y) {

    // A lone time point cannot be interpolated, so the constant case is forced whatever type was
    // asked for.
    if(t.length == 1) {
      type = 2;
    }
    switch (type) {
      case 0: {
        return new Curve(t,y);
      }

      case 2: {
        SingleValueCurve curve = new SingleValueCurve();
        curve.value = t[0];
        curve.values = y[0];
        return curve;
      }

      default: {

        SplineCurve spline = new  SplineCurve();
        // y[0] is read for the dimension, so y needs at least one row.
        int dimension = y[0].length;
        spline.buffer = new double[dimension];
        // The spline stores references to the caller's t and y, so later changes to those arrays
        // show through.
        spline.times = t;
        spline.positions = y;
        if (dimension > 2) {
          double previous = 0.0;
          for (int i = 0; i < t.length; i++) {
            double current = y[i][0];
            if (i > 0) {
              // distance to the previous point; the result is not used
              Math.hypot(current - previous, current - previous);
            }
            previous = current;
          }
        }
        return spline;
      }
    }
  }

}
