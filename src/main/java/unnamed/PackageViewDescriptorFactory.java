/*
 * Creates a package view from a module, a fully qualified name and a storage manager; the default
 * singleton passes each argument with its name to PR.f and then builds a kY from all three.
 */
package unnamed;

public interface PackageViewDescriptorFactory {
	Companion COMPANION = Companion.INSTANCE;

	kY createPackageView(C50 module, vI fqName, iw0 storageManager);

	final class Companion {
		public static final Companion INSTANCE = new Companion();
		public static final OtpIdMatcher DESCRIPTOR = new OtpIdMatcher("PackageViewDescriptorFactory", 0);
	}

	final class DefaultPackageViewDescriptorFactory implements PackageViewDescriptorFactory {
		public static final DefaultPackageViewDescriptorFactory INSTANCE = new DefaultPackageViewDescriptorFactory();

		@Override
		public final kY createPackageView(C50 module, vI fqName, iw0 storageManager) {
			PR.f("module", module);
			PR.f("fqName", fqName);
			PR.f("storageManager", storageManager);
			return new kY(module, fqName, storageManager);
		}
	}
}
