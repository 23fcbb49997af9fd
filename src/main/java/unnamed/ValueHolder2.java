/*
 * Mutable pair of a CaptureRequest2 and a Payload, both null until assigned.
 */
package unnamed;

public final class ValueHolder2 {
    public CaptureRequest2 first;
    public Payload second;
}
