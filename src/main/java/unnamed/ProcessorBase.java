/*
 * An indexed, typed parameter element with optional, final and variadic flags, copyable under a
 * new owner, name and index.
 */
package unnamed;

public interface ProcessorBase extends ValueElement, ParameterElement {
  boolean isOptional();

  ProcessorBase copy(ElementOwner owner, PropertyName name, int index);

  boolean isFinal();

  AbstractType getElementType();

  ProcessorBase getOriginal();

  ProviderBase getProvider();

  int getIndex();

  boolean isVariadic();
}
