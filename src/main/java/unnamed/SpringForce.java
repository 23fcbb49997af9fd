/*
 * Damped spring solver: given a position, a velocity and an elapsed time, it returns the spring's
 * new value and velocity. The roots or the damped frequency are derived once from angularFrequency
 * and dampingRatio and cached until solved is cleared, which setStiffness does. finalPosition
 * starts at Double.MAX_VALUE as an unset marker and must be set before computeState runs. Every
 * call returns the same State object, so callers must copy its values before calling again.
 */
package unnamed;

public final class SpringForce {
    public double initialOffset;
    public double initialVelocity;
    public double rootOne;
    public double rootTwo;
    public double dampedFrequency;
    /**
     * Defaults to stiffness 1500, so angularFrequency is about 38.73 per second. With damping 0.5
     * the spring overshoots and oscillates.
     */
    public double angularFrequency = Math.sqrt(1500.0d);
    public double dampingRatio = 0.5d;
    public boolean solved = false;
    public double finalPosition = Double.MAX_VALUE;
    public final AnimationBase.State output = new AnimationBase.State();

    public SpringForce() {
    }

    public SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /**
     * Stiffness k gives angularFrequency sqrt(k), so 400 gives 20. Zero or a negative value is
     * rejected. Clearing solved makes the next computeState recompute the cached values.
     */
    public final void setStiffness(float f) {
        if (f <= 0.0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        this.angularFrequency = Math.sqrt(f);
        this.solved = false;
    }

    public final AnimationBase.State computeState(double position, double velocity, long deltaTimeMs) {
        double value;
        double newVelocity;
        if (!this.solved) {
            if (this.finalPosition == Double.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
            double ratio = this.dampingRatio;
            // Overdamped: the two real roots are −ζω ± ω·sqrt(ζ² − 1). For example, ζ = 2 and ω =
            // 10 give −20 ± 17.32, about −2.68 and −37.32.
            if (ratio > 1.0d) {
                double frequency = this.angularFrequency;
                this.rootOne = (ratio * (-frequency)) + (Math.sqrt((ratio * ratio) - 1.0d) * frequency);
                this.rootTwo = ((-ratio) * frequency) - (Math.sqrt((ratio * ratio) - 1.0d) * frequency);
            } else if (ratio >= 0.0d && ratio < 1.0d) {
                double frequency = this.angularFrequency;
                this.dampedFrequency = Math.sqrt(1.0d - (ratio * ratio)) * frequency;
            }
            this.solved = true;
        }
        // Works with the displacement from finalPosition and turns the millisecond delta into
        // seconds. For example, position 100, final 0 and 16 ms give displacement 100 and time
        // 0.016.
        double displacement = position - this.finalPosition;
        double time = deltaTimeMs / 1000.0d;
        double ratio = this.dampingRatio;
        if (ratio > 1.0d) {
            // Overdamped
            double two = this.rootTwo;
            double one = this.rootOne;
            double shift = ((two * displacement) - velocity) / (two - one);
            // Solves A + B = displacement and A·rootTwo + B·rootOne = velocity, so the curve
            // starts at the given position and velocity.
            double coefficientA = displacement - shift;
            double coefficientB = ((displacement * two) - velocity) / (two - one);
            value = (Math.pow(2.718281828459045d, two * time) * coefficientA) + (Math.pow(2.718281828459045d, this.rootOne * time) * coefficientB);
            double decayTwo = Math.pow(2.718281828459045d, this.rootTwo * time) * (coefficientA * this.rootTwo);
            double rootOneValue = this.rootOne;
            // New velocity is the time derivative of the two exponentials, each term scaled by its
            // own root.
            newVelocity = (Math.pow(2.718281828459045d, rootOneValue * time) * (coefficientB * rootOneValue)) + decayTwo;
        } else {
            if (ratio == 1.0d) {
                // Critically damped
                double frequency = this.angularFrequency;
                // The curve is (x0 + (ωx0 + v0)t)·e^(−ωt), so at time 0 the value equals the
                // displacement and the velocity equals v0.
                double coefficientB = (frequency * displacement) + velocity;
                double linear = (coefficientB * time) + displacement;
                value = Math.pow(2.718281828459045d, (-frequency) * time) * linear;
                double decay = Math.pow(2.718281828459045d, (-this.angularFrequency) * time) * linear;
                // Derivative by the product rule: the linear term's slope times the decay, plus
                // the curve times −ω.
                newVelocity = (Math.pow(2.718281828459045d, (-frequency) * time) * coefficientB) + (decay * (-frequency));
            } else {
                // Underdamped
                double coefficient = ((ratio * this.angularFrequency * displacement) + velocity) * (1.0d / this.dampedFrequency);
                value = ((Math.cos(this.dampedFrequency * time) * displacement) + (Math.sin(this.dampedFrequency * time) * coefficient)) * Math.pow(2.718281828459045d, (-this.angularFrequency) * ratio * time);
                double damped = this.dampedFrequency;
                double oscillation = Math.pow(2.718281828459045d, (-this.dampingRatio) * this.angularFrequency * time) * ((Math.sin(damped * time) * ((-damped) * displacement)) + (Math.cos(damped * time) * (coefficient * damped)));
                // Derivative of e^(−ζωt) times the oscillation: the decay term −ζω·value, plus the
                // decayed derivative of the cosine and sine parts.
                newVelocity = ((-this.angularFrequency) * value * this.dampingRatio) + oscillation;
            }
        }
        // Adds finalPosition back to the displacement and narrows both results to float in the
        // shared output.
        this.output.value = (float) (this.finalPosition + value);
        this.output.velocity = (float) newVelocity;
        return this.output;
    }
}
