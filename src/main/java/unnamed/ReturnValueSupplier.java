/*
 * On c(), reads the provider's current state to get an ej0, which it checks with PR.c. It obtains
 * the method's y() value, checked with PR.e. It then returns, cast to yr, the result of the
 * provider's A6 loader applied to the ej0, the stored mockInstance and that value.
 */
package unnamed;

public final class ReturnValueSupplier extends sX implements wJ {
  public final G30 provider;
  public final Si0 mockInstance;
  public final wz method;

  public ReturnValueSupplier(G30 provider, Si0 mockInstance, wz method) {
    super(0);
    this.provider = provider;
    this.mockInstance = mockInstance;
    this.method = method;
  }

  @Override
  public final Object c() {
    G30 provider = this.provider;
    // The provider is read on every call, not captured at construction, so later changes to its
    // fields are seen.
    ej0 mockAdviceFactory = provider.a(provider.a_4.c);
    PR.c(mockAdviceFactory);
    A6 loader = provider.a_4.a.e;
    gX returnType = this.method.y();
    PR.e("getReturnType(...)", returnType);
    return (yr) loader.i(mockAdviceFactory, this.mockInstance, returnType);
  }



}
