/*
 * Callbacks fired when a DataSetDiff begins and when it completes.
 */
package unnamed;

public interface ResultListener2 {
    void onStarted(DataSetDiff dataSetDiff);

    void onFinished(DataSetDiff dataSetDiff);
}
