package unnamed;

/**
 * Точка с координатами типа double.
 * Экземпляры берутся из пула через obtain и возвращаются в него через recycle.
 */

public final class PointD extends InstancePool.Item {

    public double pointX = 0;
    public double pointY = 0;

    /**
     * This is a pool of 64 items. When it is empty, it refills half its capacity.
     */
    public static final InstancePool<PointD> POOL = InstancePool.create(64, new PointD());

    static {
        POOL.replenishPercentage = (float) 0.5;
    }

    /**
     * Возвращает экземпляр класса PointD из пула экземпляров.
     */
    public static PointD obtain(double x, double y) {
        PointD result = POOL.get();
        result.pointX = x;
        result.pointY = y;
        return result;
    }

    /**
     * Возвращает экземпляр класса PointD в пул.
     */
    public static void recycle(PointD instance) {
        POOL.recycle(instance);
    }

    /**
     * The pool uses this to create fresh instances when refilling.
     */
    @Override
    public final InstancePool.Item newInstance() {
        return new PointD();
    }

    @Override
    public final String toString() {
        return "MPPointD, x: " + pointX + ", y: " + pointY;
    }


}
