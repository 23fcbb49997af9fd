package com.github.mikephil.charting.utils;

import unnamed.InstancePool;

/**
 * Stands in for MPAndroidChart's FSize: the width and height of a measured text, taken from a pool
 * and given back like the app's PointD.
 */
public class FSize extends InstancePool.Item {

    public static final InstancePool<FSize> POOL = InstancePool.create(256, new FSize(0f, 0f));

    static {
        POOL.replenishPercentage = 0.5f;
    }

    public float width;

    public float height;

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Unlike MPAndroidChart's FSize, there is no recycleInstance here; sizes go back to the pool
     * only through POOL.
     */
    public static FSize obtain(float width, float height) {
        FSize size = POOL.get();
        size.width = width;
        size.height = height;
        return size;
    }

    @Override
    public InstancePool.Item newInstance() {
        return new FSize(0f, 0f);
    }
}
