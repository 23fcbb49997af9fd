/*
 * Wraps an OutputConfiguration in an implementation chosen by the running SDK level, and delegates
 * equals and hashCode to that implementation.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

public final class Jc0 {
    public final a a;

    public interface a {
        void a(long value);

        void b(Surface surface);

        void c(long value);

        String d();

        void e();

        Surface f();

        Object g();

        void h(String value);
    }

    public Jc0(int i, Surface surface) {
        // Checked from newest down: 33 and up uses Nc0, 28 to 32 uses Mc0, 26 and 27 use Lc0, and
        // anything lower uses Kc0; for example, SDK 30 gets Mc0.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            this.a = new Nc0(new OutputConfiguration(i, surface));
        } else if (sdkInt >= 28) {
            this.a = new Mc0(new Mc0.a(new OutputConfiguration(i, surface)));
        } else if (sdkInt >= 26) {
            this.a = new Lc0(new Lc0.a(new OutputConfiguration(i, surface)));
        } else {
            this.a = new Kc0(new Kc0.a(new OutputConfiguration(i, surface)));
        }
    }

    public Jc0(Kc0 impl) {
        this.a = impl;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two wrappers are equal when their implementations are equal.
        if (!(obj instanceof Jc0)) {
            return false;
        }
        return this.a.equals(((Jc0) obj).a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
