/*
 * Base for screens that extend AbstractPackageFragment and must supply their content view as an
 * OperationFormBinding.
 */
package unnamed;

public abstract class BaseContentScreen extends AbstractPackageFragment {
    public abstract OperationFormBinding getContentView();

    public BaseContentScreen(GraphNode graphNode, QualifiedName qualifiedName) {
        super(graphNode, qualifiedName);
    }
}
