/*
 * Configuration type that also exposes a Binding2 through getBinding.
 */
package unnamed;

public interface ConfigHolder2 extends ConfigBase {
   Binding2 getBinding();
}
