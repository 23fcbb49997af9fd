package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListSupplier2 extends AbstractLambda implements NoArgFunction {
    public final List items;

    public ListSupplier2(ArrayList arrayList) {
        super(0);
        this.items = arrayList;
    }

    @Override
    public final Object invoke() {
        return this.items;
    }
}
