/*
 * Singleton c90 whose static initializer runs three lb.e calls, each given Oh.g of m51.class with
 * an O41 made from 1, 2 or 3 and i51.DEFAULT.
 */
package unnamed;

public final class ProtoMessageRegistrar implements c90 {
  public static final ProtoMessageRegistrar INSTANCE = new ProtoMessageRegistrar();

  static {
    lb.e(
        Oh.g(
            m51.class,
            new O41(1, i51.DEFAULT)));
    lb.e(
        Oh.g(
            m51.class,
            new O41(2, i51.DEFAULT)));
    lb.e(
        Oh.g(
            m51.class,
            new O41(3, i51.DEFAULT)));
  }

  @Override
  public final void a(Object obj, Object obj2) {
    SO0 message = (SO0) obj;
    d90 context = (d90) obj2;
    throw null;
  }
}
