package com.github.mikephil.charting.utils;

import unnamed.InstancePool;

/**
 * Stands in for MPAndroidChart's MPPointF: a point of float coordinates, the offset a data set
 * keeps for its icons (DataSetBase) and the anchor of an axis label (XAxisRenderer), taken from a
 * pool and given back like the app's PointD.
 */
public class MPPointF extends InstancePool.Item {

    public static final InstancePool<MPPointF> POOL = InstancePool.create(32, new MPPointF(0f, 0f));

    static {
        POOL.replenishPercentage = 0.5f;
    }

    public float x;

    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF obtain(float x, float y) {
        MPPointF point = POOL.get();
        point.x = x;
        point.y = y;
        return point;
    }

    /**
     * MPAndroidChart names this recycleInstance.
     */
    public static void recycle(MPPointF point) {
        POOL.recycle(point);
    }

    @Override
    public InstancePool.Item newInstance() {
        return new MPPointF(0f, 0f);
    }
}
