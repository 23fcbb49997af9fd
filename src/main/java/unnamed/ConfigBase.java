/*
 * Exposes a single AbstractType component through getComponent.
 */
package unnamed;

public interface ConfigBase {

    AbstractType getComponent();
}
