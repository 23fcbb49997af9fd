/*
 * Answers type-equality and subtype questions for gX values with one shared refiner and
 * preparator. The constructor takes the refiner, fixes the preparator to lX.a.p and builds a Uc0
 * state from both once; a() and c() hand back that state and refiner. b and isSubtype each build a
 * fresh PD0 through oo.a and pass it, with the a1() form of both arguments, to y1.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class KotlinTypeCheckerContext implements w70 {
    @NotNull
    public final mX kotlinTypeRefiner;
    @NotNull
    public final lX kotlinTypePreparator;
    @NotNull
    public final Uc0 state;

    public KotlinTypeCheckerContext(@NotNull mX kotlinTypeRefiner) {
        lX.a kotlinTypePreparator = lX.a.p;
        PR.f("kotlinTypeRefiner", kotlinTypeRefiner);
        PR.f("kotlinTypePreparator", kotlinTypePreparator);
        this.kotlinTypeRefiner = kotlinTypeRefiner;
        this.kotlinTypePreparator = kotlinTypePreparator;
        this.state = new Uc0(Uc0.g, this.kotlinTypeRefiner, this.kotlinTypePreparator);
    }

    @NotNull
    @Override
    public Uc0 a() {
        return this.state;
    }

    @Override
    public boolean b(@NotNull gX a, @NotNull gX b) {
        PR.f("a", a);
        PR.f("b", b);
        PD0 equalityAxioms = oo.a(false, false, null, this.kotlinTypePreparator, this.kotlinTypeRefiner, 6);
        TF0 expandedA = a.a1();
        return y1.e(equalityAxioms, expandedA, b.a1());
    }
    public boolean isSubtype(@NotNull gX subtype, @NotNull gX supertype) {
        PR.f("subtype", subtype);
        PR.f("supertype", supertype);
        // Differs from the setup in b only in the first oo.a argument, true here instead of false.
        PD0 typeCheckerAxioms = oo.a(true, false, null, this.kotlinTypePreparator, this.kotlinTypeRefiner, 6);
        TF0 expandedSubtype = subtype.a1();
        TF0 expandedSupertype = supertype.a1();
        return y1.i(y1.a_4, typeCheckerAxioms, expandedSubtype, expandedSupertype);
    }

    @NotNull
    @Override
    public mX c() {
        return this.kotlinTypeRefiner;
    }
}
