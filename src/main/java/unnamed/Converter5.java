package unnamed;

public interface Converter5<P, R> extends Continuation2<P, R> {
}
