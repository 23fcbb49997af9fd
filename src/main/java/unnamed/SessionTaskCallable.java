/*
 * Builds a simple type. produce wraps this callable in a SessionTask and pairs it with
 * DeferredStorage.NO_LOCKS in a DeferredScope. It then passes that scope to SimpleTypes.create
 * together with the default class descriptor holder, the session's scope holder, an empty
 * type-argument list and false.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SessionTaskCallable implements Producer {

    public final PropertyName label;
    public final ScopeProvider session;

    public SessionTaskCallable(ScopeProvider session, PropertyName label) {
        this.session = session;
        this.label = label;
    }

    @Override
    public Object produce() {
        ClassDescriptorHolder.companion.getClass();
        ClassDescriptorHolder holder = ClassDescriptorHolder.DEFAULT;
        MemberScopeHolder scope = this.session.getScopeHolder();
        List typeArguments = Collections.emptyList();

        SessionTask task = new SessionTask(this);

        DeferredStorage source = DeferredStorage.NO_LOCKS;
        NullGuards.checkValue("NO_LOCKS", source);
        DeferredScope redecorator = new DeferredScope(source, task);

        return SimpleTypes.create(redecorator, holder, scope, typeArguments, false);
    }
}
