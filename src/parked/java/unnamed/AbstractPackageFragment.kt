/*
 * Base descriptor for a package fragment of a module, named by the last segment of its qualified
 * name, with visitor dispatch, a fixed empty source and a description built once at construction.
 */
package unnamed

abstract class AbstractPackageFragment(module: ModuleNode, fqName: QualifiedName) : NamedDescriptorBase(module, AnnotationSet.Defaults.EMPTY, fqName.lastSegment(), SourceRef.NONE), BasketSource {
    @JvmField
    val fqName: QualifiedName = fqName

    @JvmField
    val stringRepresentation: String

    init {
        this.stringRepresentation = "package $fqName of $module"
    }

    final override fun <R, D> accept(visitor: DescriptorVisitor<R, D>, data: D): R {
        return visitor.visitPackageFragment(this, data)
    }

    final override fun qualifiedName(): QualifiedName {
        return this.fqName
    }

    override fun toString(): String {
        return this.stringRepresentation
    }

    override fun source(): SourceRef {
        return SourceRef.NONE
    }

    final override fun containingDeclaration(): ModuleNode {
        // Narrows the base class's result; anything other than a ModuleNode fails with
        // ClassCastException.
        val declaration = super.containingDeclaration()
        return declaration as ModuleNode
    }
}
