/*
 * Callback for visiting a declaration within a scope. NoOpDescriptorVisitor is the shared
 * instance; it passes the descriptor to Intrinsics.f and does nothing else.
 */
package unnamed;

public interface DescriptorVisitor {
    void visit(DescriptorScope scope, DeclarationNode descriptor);

    final class NoOpDescriptorVisitor implements DescriptorVisitor {
        public static final DescriptorVisitor.NoOpDescriptorVisitor INSTANCE
                = new DescriptorVisitor.NoOpDescriptorVisitor();

        @Override
        public final void visit(DescriptorScope scope, DeclarationNode descriptor) {
            Intrinsics.f("descriptor", descriptor);
        }
    }
}
