/*
 * Routes child clicks of an ExpandableListView to the answer registered for one method in the
 * owner's first stub scope, and returns that answer's result as the click's handled flag.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.google.common.base.Preconditions;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class MethodChildClickListener implements ExpandableListView.OnChildClickListener {
    public final MockStubRegistry owner;
    public final Method method;

    public MethodChildClickListener(MockStubRegistry owner, Method method) {
        this.owner = owner;
        this.method = method;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        MockStubRegistry.StubScope methodMapper = this.owner.scopes.getFirst();
        // Arguments follow the listener's parameter order, with both int positions and the long id
        // boxed.
        Object[] args = new Object[]{parent, v, groupPosition, childPosition, id};
        HashMap invocations = methodMapper.answers;
        StubAnswer invocation = (StubAnswer) invocations.get(this.method);
        // A method with no registered answer throws NullPointerException whose message names it,
        // for example "invocation is not registered for method onChildClick".
        Preconditions.checkNotNull(invocation, "invocation is not registered for method %s", this.method.getName());
        // The answer must return a Boolean: another type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        return (Boolean) invocation.answer(args);
    }
}
