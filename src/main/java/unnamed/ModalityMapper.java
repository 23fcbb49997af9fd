/*
 * Maps each ModalityKind to the Modality of the same name, with FINAL for null or any unlisted
 * kind.
 */
package unnamed;

public final class ModalityMapper {

    public static Modality toModality(ModalityKind kind) {
        // A switch on null would throw NullPointerException, so null is checked first.
        if (kind == null) return Modality.FINAL;
        switch (kind) {
            case FINAL: return Modality.FINAL;
            case OPEN: return Modality.OPEN;
            case ABSTRACT: return Modality.ABSTRACT;
            case SEALED: return Modality.SEALED;
            default: return Modality.FINAL;
        }
    }
}
