/*
 * A ReflectiveInvoker subclass that holds a HashAlgorithm and passes 0 to the superclass
 * constructor.
 */
package unnamed;

public final class TypefaceHolder extends ReflectiveInvoker {
    public final HashAlgorithm owner;

    public TypefaceHolder(HashAlgorithm hashAlgorithm) {
        super(0);
        this.owner = hashAlgorithm;
    }
}
