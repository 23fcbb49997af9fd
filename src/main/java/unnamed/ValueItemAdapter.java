package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Declares no members of its own; all behaviour comes from DataProviderBase typed to IDataSet.
 */
public final class ValueItemAdapter extends DataProviderBase<IDataSet<Entry>> {
}
