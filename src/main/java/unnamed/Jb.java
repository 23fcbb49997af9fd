/*
 * Subclass of C that writes its elements l under tag 48 and builds Eb, Hb and Lb views of them.
 */
package unnamed;

import java.io.IOException;

public final class Jb extends C {
    @Override // unnamed.C
    public final d F() {
        return new Eb(C());
    }

    @Override // unnamed.C
    public final w G() {
        w[] elements = D();
        return new Hb(Hb.C(elements), elements);
    }

    @Override // unnamed.C
    public final D H() {
        return new Lb(false, this.l);
    }

    @Override // unnamed.C
    public final void v(ZI out, boolean withTag) throws IOException {
        out.x(withTag, 48, this.l);
    }

    @Override // unnamed.C
    public final int x(boolean withTag) {
        // Starts at 4 with the tag or 3 without, then adds each element's x(true); for example,
        // two elements of size 5 with the tag give 4 + 10 = 14.
        int i = 4;
        if (!withTag) {
            i = 3;
        }
        int length = this.l.length;
        for (int index = 0; index < length; index++) {
            i += this.l[index].i().x(true);
        }
        return i;
    }

    public Jb() {
    }

    public Jb(g vector) {
        super(vector);
    }

    public Jb(h element) {
        super(element);
    }
}
