/*
 * Provider factory whose create returns a new DataHolder on every call.
 */
package unnamed;

public final class DefaultInstanceFactory implements Provider2.ProviderFactory {
   @Override
   public final Object create() {
      return new DataHolder();
   }
}
