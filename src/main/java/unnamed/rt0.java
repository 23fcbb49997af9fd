/*
 * Given a descriptor, returns the type of its m() entry at the index k() of the stored parameter.
 */
package unnamed;

public final class rt0 extends sX implements yJ {
   public final eH0 m;

   public rt0(eH0 parameter) {
      super(1);
      this.m = parameter;
   }

   @Override
   public final Object o(Object it) {
      Sg descriptor = (Ug) it;
      PR.f("it", descriptor);
      gX type = ((eH0) descriptor.m().get(this.m.k())).a();
      PR.e("getType(...)", type);
      return type;
   }
}
