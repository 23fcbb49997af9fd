package unnamed;

public final class TagCaptureRequest extends FragmentRequest {

    /**
     * Adds no behaviour of its own; both arguments go straight to the superclass.
     */
    public TagCaptureRequest(BaseFragment dialogFragment, String arg) {
        super(dialogFragment, arg);
    }
}
