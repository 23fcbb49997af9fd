/*
 * Piecewise distribution split at threshold, with scale shaping both pieces. cdf and pdf use the
 * same split.
 */
package unnamed;

public final class SkewedDistribution extends DistributionBase {

    public double scale;
    public double threshold;

    @Override
    public double cdf(double x) {
        if (x < this.threshold) {
            // Both branches give threshold at x = threshold; for example, with threshold 0.5 both
            // return 0.5. The lower branch gives 0 at x = 0, and the upper branch gives 1 at x =
            // 1.
            return this.threshold * x / (x + (this.threshold - x) * this.scale);
        } else {
            double t = (x - 1.0D) * (1.0D - this.threshold);

            return 1.0D + t / (1.0D - x - (this.threshold - x) * this.scale);
        }
    }

    @Override
    public double pdf(double p) {
        double k;
        double t;

        // Both branches equal scale at p = threshold, so the density is continuous at the split.
        if (p < this.threshold) {
            t = this.threshold - p;
            k = p + t * this.scale;
            return this.scale * this.threshold * this.threshold / (k * k);
        } else {
            t = this.threshold - 1.0D;
            k = (this.threshold - p) * -this.scale - p + 1.0D;
            return t * this.scale * t / (k * k);
        }
    }
}
