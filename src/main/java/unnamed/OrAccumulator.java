/*
 * Fold step over event records. It returns true if the accumulated flag is already true or the
 * current record is an ErrorEvent, so once the flag is true it stays true.
 */
package unnamed;

public final class OrAccumulator extends AbstractLambda implements Function2 {

    public static final OrAccumulator INSTANCE = new OrAccumulator(2);

    @Override
    public Object invoke(Object v1, Object v2) {
        boolean lastSuccess = ((Boolean) v1).booleanValue();
        Events.EventRecord buffered = (Events.EventRecord) v2;
        return lastSuccess || buffered instanceof ErrorEvent;
    }

    public OrAccumulator(int arity) {
        super(arity);
    }
}
