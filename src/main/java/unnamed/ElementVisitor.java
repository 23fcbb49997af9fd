package unnamed;

/**
 * Visitor over element types, producing a result of type {@code R} for an extra argument of type {@code P}.
 */
public interface ElementVisitor<R,P> {
    /**
     * Each element type has its own method. Adding a type means adding a method here and in every
     * implementation.
     */
    R visitFirst(FirstVisitable element, P p);
    R visitSecond(Binding2 element, P p);
    R visitThird(ThirdVisitable element, P p);
    R visitFourth(GraphNode element, P p);
    R visitFifth(FifthVisitable element, P p);
    R visitSixth(SixthVisitable element, P p);
    R visitSeventh(JavaTypeMapping element, P p);
    R visitEighth(ProcessorBase element, P p);
    R visitNinth(Playlist element, P p);
    R visitTenth(ExtendedInterface element, P p);
    R visitEleventh(EleventhVisitable element, P p);
    R visitTwelfth(BasketSource element, P p);
    R visit13th(TypeAliasDescriptor element, P p);
}
