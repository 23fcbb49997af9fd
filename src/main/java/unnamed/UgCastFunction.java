/*
 * Returns its argument cast to DescriptorVisibility; other types throw ClassCastException, and
 * null passes through.
 */
package unnamed;

public final class UgCastFunction implements Converter4 {
    @Override
    public final Object apply(Object obj) {
        return (DescriptorVisibility) obj;
    }
}
