/*
 * Predicates over a class binding and its context: AcceptAllFilter passes everything, and
 * ExcludingFilter rejects classes annotated PLATFORM_DEPENDENT. Both are stateless singletons
 * reached through INSTANCE, and both ignore the descriptor argument.
 */
package unnamed;

public interface DescriptorFilter {
    boolean accept(Binding2 classDescriptor, ClassContext classContext);

    public static final class AcceptAllFilter implements DescriptorFilter {
        public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

        @Override
        public boolean accept(Binding2 classDescriptor, ClassContext classContext) {
            return true;
        }
    }

    public static final class ExcludingFilter implements DescriptorFilter {
        public static final ExcludingFilter INSTANCE = new ExcludingFilter();

        @Override
        public boolean accept(Binding2 classDescriptor, ClassContext classContext) {
            return !classContext.getAnnotations().contains(PlatformHolder.PLATFORM_DEPENDENT);
        }
    }
}
