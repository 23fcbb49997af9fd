/*
 * Keeps a list of chart data sets and caches their combined X and Y extents, plus separate Y
 * extents for the left and right axes. calcMinMax rebuilds every bound from the whole list, while
 * calcMinMaxEntry only widens the current bounds by one set. The values -Float.MAX_VALUE and
 * Float.MAX_VALUE mark a bound with no data. getYMax and getYMin use those markers to fall back to
 * the other axis. The index, highlight and largest-set lookups all read the same list.
 */
package unnamed;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class DataProviderBase<T extends IDataSet<? extends Entry>> {
    /**
     * Each max starts at -Float.MAX_VALUE and each min at Float.MAX_VALUE, so the first real value
     * compared always replaces them.
     */
    public float maxY;
    public float minY;
    public float maxX;
    public float minX;
    public float leftMaxY;
    public float leftMinY;
    public float rightMaxY;
    public float rightMinY;
    /**
     * getEntryForIndex, getEntryCount and getEntryWithMostValues accept a null list, but
     * getTotalValueCount and getEntryForHighlight need it to be non-null.
     */
    public ArrayList<T> entries;

    public DataProviderBase() {
        maxY = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minX = Float.MAX_VALUE;
        leftMaxY = -Float.MAX_VALUE;
        leftMinY = Float.MAX_VALUE;
        rightMaxY = -Float.MAX_VALUE;
        rightMinY = Float.MAX_VALUE;
        this.entries = new ArrayList<>();
    }

    public void calcMinMax() {
        if (this.entries == null) {
            return;
        }
        // calcMinMaxEntry also writes the per-axis fields, but those are reset just below and
        // rebuilt by the two axis-specific passes.
        this.maxY = -Float.MAX_VALUE;
        this.minY = Float.MAX_VALUE;
        this.maxX = -Float.MAX_VALUE;
        this.minX = Float.MAX_VALUE;
        for (T set : this.entries) {
            this.calcMinMaxEntry(set);
        }

        this.leftMaxY = -Float.MAX_VALUE;
        this.leftMinY = Float.MAX_VALUE;
        this.rightMaxY = -Float.MAX_VALUE;
        this.rightMinY = Float.MAX_VALUE;

        // The left bounds are seeded from the first LEFT set so the loop compares against real
        // data. If no set is LEFT, the markers stay in place and getYMax and getYMin treat the
        // left axis as empty.
        T firstLeft = null;
        for (T set : this.entries) {
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                firstLeft = set;
                break;
            }
        }
        if (firstLeft != null) {
            this.leftMaxY = firstLeft.getYMax();
            this.leftMinY = firstLeft.getYMin();
            for (T set : this.entries) {
                if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                    if (set.getYMin() < this.leftMinY) {
                        this.leftMinY = set.getYMin();
                    }
                    if (set.getYMax() > this.leftMaxY) {
                        this.leftMaxY = set.getYMax();
                    }
                }
            }
        }

        // The RIGHT pass mirrors the LEFT one. Note that calcMinMaxEntry counts every set that is
        // not LEFT toward the right axis.
        T firstRight = null;
        for (T set : this.entries) {
            if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                firstRight = set;
                break;
            }
        }
        if (firstRight != null) {
            this.rightMaxY = firstRight.getYMax();
            this.rightMinY = firstRight.getYMin();
            for (T set : this.entries) {
                if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                    if (set.getYMin() < this.rightMinY) {
                        this.rightMinY = set.getYMin();
                    }
                    if (set.getYMax() > this.rightMaxY) {
                        this.rightMaxY = set.getYMax();
                    }
                }
            }
        }
    }

    /**
     * Widens the bounds without resetting them first. For example, a current maxY of 5 and a set
     * whose yMax is 8 give a maxY of 8.
     */
    public final void calcMinMaxEntry(T e) {
        if (this.maxY < e.getYMax()) {
            this.maxY = e.getYMax();
        }

        if (this.minY > e.getYMin()) {
            this.minY = e.getYMin();
        }

        if (this.maxX < e.getXMax()) {
            this.maxX = e.getXMax();
        }

        if (this.minX > e.getXMin()) {
            this.minX = e.getXMin();
        }

        if (e.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            if (this.leftMaxY < e.getYMax()) {
                this.leftMaxY = e.getYMax();
            }

            if (this.leftMinY > e.getYMin()) {
                this.leftMinY = e.getYMin();
            }
        } else {
            if (this.rightMaxY < e.getYMax()) {
                this.rightMaxY = e.getYMax();
            }

            if (this.rightMinY > e.getYMin()) {
                this.rightMinY = e.getYMin();
            }
        }

    }

    /**
     * Returns null instead of throwing when the list is null or the index is out of range, for
     * example -1 or size().
     */
    public T getEntryForIndex(int index) {
        return this.entries != null && index >= 0 && index < this.entries.size() ? (T) this.entries.get(index) : null;
    }

    public final int getEntryCount() {
        return this.entries == null ? 0 : this.entries.size();
    }

    /**
     * Adds up each set's entry count; sets holding 3 and 5 entries give 8.
     */
    public final int getTotalValueCount() {
        int count = 0;

        IDataSet entry;
        for (Iterator iterator = this.entries.iterator(); iterator.hasNext(); count += entry.getEntryCount()) {
            entry = (IDataSet) iterator.next();
        }

        return count;
    }

    public Entry getEntryForHighlight(Highlight highlight) {
        // Only the upper bound is checked, so dataSetIndex must be non-negative; an index at or
        // past size() yields null.
        if (highlight.dataSetIndex >= this.entries.size()) {
            return null;
        } else {
            return this.entries.get(highlight.dataSetIndex).getEntryForXY(highlight.x, highlight.y);
        }
    }

    /**
     * A set replaces the current best only when its count is strictly greater, so ties go to the
     * earlier set; counts 4, 7, 7 pick index 1.
     */
    public final T getEntryWithMostValues() {
        if (this.entries != null && !this.entries.isEmpty()) {
            int idx = 0;

            for (int i = 1; i < this.entries.size(); ++i) {
                boolean larger = ((T) this.entries.get(i)).getEntryCount() > ((T) this.entries.get(idx)).getEntryCount();
                if (larger) {
                    idx = i;
                }
            }

            return (T) this.entries.get(idx);
        } else {
            return null;
        }
    }

    /**
     * If the requested axis still holds its marker, the other axis's max is returned instead. If
     * both axes are empty, the result is -Float.MAX_VALUE.
     */
    public final float getYMax(YAxis.AxisDependency dependency) {
        if (dependency == YAxis.AxisDependency.LEFT) {
            return this.leftMaxY == -Float.MAX_VALUE ? this.rightMaxY : this.leftMaxY;
        } else {
            return this.rightMaxY == -Float.MAX_VALUE ? this.leftMaxY : this.rightMaxY;
        }
    }

    /**
     * Mirrors getYMax, so the result is Float.MAX_VALUE when neither axis has data.
     */
    public final float getYMin(YAxis.AxisDependency dependency) {
        if (dependency == YAxis.AxisDependency.LEFT) {
            return this.leftMinY == Float.MAX_VALUE ? this.rightMinY : this.leftMinY;
        } else {
            return this.rightMinY == Float.MAX_VALUE ? this.leftMinY : this.rightMinY;
        }
    }

    /**
     * Leaves every field at its Java default, so all bounds are 0 and entries is null, unlike the
     * no-argument constructor.
     */
    public DataProviderBase(int ignored) {
    }
}
