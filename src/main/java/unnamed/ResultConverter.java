package unnamed;

public final class ResultConverter implements Converter4 {

    @Override
    public final Object convert2(Object row) {
        ResultHolder.Entry entry = (ResultHolder.Entry) row;
        return entry.value.get();
    }
}
