/*
 * Declares two abstract functions of one double, cdf and pdf.
 */
package unnamed;

public abstract class DistributionBase {
    public abstract double cdf(double x);

    public abstract double pdf(double p);
}
