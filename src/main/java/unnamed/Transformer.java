/*
 * A contract that maps a class key to a class descriptor holder.
 */
package unnamed;

public interface Transformer {
    ClassDescriptorHolder transform(ClassKey classQualifiedName);
}
