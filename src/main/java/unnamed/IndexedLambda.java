package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * One lambda class serves several call sites. The kind value selects both the body and the type of
 * target.
 */
public final class IndexedLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public IndexedLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 returns null, while kinds 1 and 3 return Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                ((TypeArgument) obj).checkDescriptor((ElementDescriptor) this.target);
                return null;
            case 1:
                // A non-null error is only printed. The target is closed either way.
                Throwable th = (Throwable) obj;
                if (th != null) {
                    th.printStackTrace();
                }
                ((androidx.camera.core.d) this.target).close();
                return Unit.INSTANCE;
            case 2:
                PropertyName n = (PropertyName) obj;
                Intrinsics.checkNotNullParameter(n, "it");
                return ScopeSource.findByName((ScopeSource) this.target, n);
            default:
                GPayTokenizeData tokenizeResult = (GPayTokenizeData) obj;
                Intrinsics.checkNotNullParameter(tokenizeResult, "tokenizeResult");
                GooglePayManager manager = (GooglePayManager) this.target;
                // The tokenize result is ignored when no current card is set.
                if (manager.currentCard != null) {
                    GooglePayManager.TokenizeCardOperation operation = manager.tokenizeOperation;
                    operation.getClass();
                    GooglePayCard card = tokenizeResult.card;
                    Intrinsics.checkNotNullParameter(card, "<set-?>");
                    operation.card = card;
                    operation.execute();
                }
                return Unit.INSTANCE;
        }
    }
}
