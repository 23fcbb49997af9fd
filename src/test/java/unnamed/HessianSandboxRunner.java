/*
 * Extends the Robolectric runner only to change the class-loader configuration each test method's
 * sandbox is built from. Test classes opt in through @RunWith, and all other runner behaviour is
 * inherited.
 */
package unnamed;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner for tests that go through the app's Hessian serializer. Hessian reads its
 * serializer list for every class loader up the parent chain and checks each entry against its own
 * Serializer interface; loaded inside the sandbox as well as by the parent loader, the two copies
 * do not match ("... does not implement com.caucho.hessian.io.Serializer"). Left to the parent
 * loader, Hessian is loaded once. Robolectric reuses a sandbox whose configuration equals this one,
 * and the packages left out are not part of that comparison, so a Hessian class is also named as
 * a class left out: the sandbox of a plain Robolectric test, which loads Hessian itself, is not
 * reused here.
 */
public class HessianSandboxRunner extends RobolectricTestRunner {

    public HessianSandboxRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Both exclusions are layered onto the configuration the base runner would build, so its
        // own settings for the method stay in force. The class entry is what makes the
        // configuration differ from a plain test's for sandbox reuse, since the package entry
        // alone does not count in that comparison.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.caucho")
                .doNotAcquireClass("com.caucho.hessian.io.SerializerFactory")
                .build();
    }
}
