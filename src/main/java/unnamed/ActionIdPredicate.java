/*
 * Matches action metadata against one fixed id: test casts its argument to ActionMetaMto and
 * compares ids with TextUtils.equals, so a null stored id matches only a null action id.
 */
package unnamed;

import android.text.TextUtils;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

public final class ActionIdPredicate implements Predicate2 {
    public final String actionId;

    public ActionIdPredicate(String str) {
        this.actionId = str;
    }

    @Override
    public final boolean test(Object obj) {
        return TextUtils.equals(this.actionId, ((ActionMetaMto) obj).getId());
    }
}
