/*
 * Maps each ResultHolder.Entry row to whatever its value holder's get() returns; any other row
 * type fails the cast.
 */
package unnamed;

public final class ResultConverter implements kotlin.jvm.functions.Function1 {

    @Override
    public final Object invoke(Object row) {
        ResultHolder.Entry entry = (ResultHolder.Entry) row;
        return entry.value.get();
    }
}
