/*
 * Named, described element that can say whether a FragmentEvent applies to it.
 */
package unnamed;

public interface Descriptor<T> extends DeclarationContainer, ClassifierElement {

    public String getName();

    public boolean isApplicable(FragmentEvent event);

    public String getDescription();
}
