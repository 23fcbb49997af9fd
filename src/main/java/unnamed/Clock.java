/*
 * One method gives elapsed real time as a long; implementations choose its source.
 */
package unnamed;

public interface Clock {
    long elapsedRealtime();
}
