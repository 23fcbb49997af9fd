package unnamed;

public final class SensitivityConfig extends ChartData<Valued> {
    /**
     * Default sensitivity of 0.85.
     */
    public float sensitivity = 0.85F;
}
