/*
 * A Provider wrapping one value, whose kind depends on the constructor used. It can hold a new
 * LinkedHashSet, a read-only map of properties by name, a Class to instantiate, a Context, an
 * inflated picker view, or any object. get returns the value as stored. The other instance methods
 * each cast the value to the kind they need: matches needs a TransactionCriteriaHolder and
 * createInstance needs a Class. Calling one on a wrapper built for a different kind fails with
 * ClassCastException.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvonix.messaging.Property;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

import ru.belnovia.dbo.client.android.ui.history.filter.criteria.TransactionCriteriaHolder;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.SimpleDataPicker;

public class ValueWrapper implements Provider {
    public final Object value;

    public ValueWrapper() {
        // The no-argument form starts from a new, empty LinkedHashSet, which keeps insertion
        // order.
        this.value = new LinkedHashSet();
    }

    public ValueWrapper(HashMap hashMap) {
        Preconditions.checkNotNull(hashMap, "properties must not be null!");
        // Collections.unmodifiableMap returns a read-only view, so later changes to the passed map
        // still show through the wrapper.
        this.value = Collections.unmodifiableMap(hashMap);
    }

    public static ValueWrapper fromProperties(Property[] propertyArr) {
        Preconditions.checkNotNull(propertyArr, "properties must not be null!");
        List list = Arrays.asList(propertyArr);
        Preconditions.checkNotNull(list, "properties must not be null!");
        // Properties are keyed by getName(). If two share a name, the later one in the array
        // replaces the earlier.
        HashMap hashMap = new HashMap();
        for (Property property : (List<Property>) list) {
            hashMap.put(property.getName(), property);
        }
        return new ValueWrapper(hashMap);
    }

    public static ValueWrapper inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layout is inflated without attaching it, added to viewGroup explicitly, and its root
        // is later cast to LinearLayout.
        View inflate = layoutInflater.inflate(2131558486, viewGroup, false);
        viewGroup.addView(inflate);
        int i = 2131362633;
        // The picker is searched for recursively in the inflated tree. If it is absent, the
        // exception names the missing view by its resource name.
        SimpleDataPicker simpleDataPicker = (SimpleDataPicker) ViewFinder.findViewByIdRecursive(2131362633, inflate);
        if (simpleDataPicker == null) {
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The picker view becomes the wrapped value.
        return new ValueWrapper((LinearLayout) inflate, simpleDataPicker);
    }

    /**
     * Two criteria match only if several conditions all hold. Start dates and end dates must fall
     * on the same day according to ViewFinder.isSameDay, and the range types must be the same
     * object (compared with !=). The start sum, end sum and recipient must be equal, compared
     * null-safely with Objects.equals. The status, type, withdrawal product, enrollment product
     * and category collections must be equal, and those on the wrapped criteria must be non-null.
     */
    public boolean matches(TransactionCriteriaHolder transactionCriteriaHolder) {
        TransactionCriteriaHolder transactionCriteriaHolder2 = (TransactionCriteriaHolder) this.value;
        if (!ViewFinder.isSameDay(transactionCriteriaHolder2.getStartDate(), transactionCriteriaHolder.getStartDate())) {
            return false;
        }
        if (!ViewFinder.isSameDay(transactionCriteriaHolder2.getEndDate(), transactionCriteriaHolder.getEndDate())) {
            return false;
        }
        return (transactionCriteriaHolder.getRangeType() != transactionCriteriaHolder2.getRangeType() || !Objects.equals(transactionCriteriaHolder2.getStartSum(), transactionCriteriaHolder.getStartSum()) || !Objects.equals(transactionCriteriaHolder2.getEndSum(), transactionCriteriaHolder.getEndSum()) || !Objects.equals(transactionCriteriaHolder2.getRecipient(), transactionCriteriaHolder.getRecipient()) || !transactionCriteriaHolder2.getStatuses().equals(transactionCriteriaHolder.getStatuses()) || !transactionCriteriaHolder2.getTypes().equals(transactionCriteriaHolder.getTypes()) || !transactionCriteriaHolder2.getWithdrawalProducts().equals(transactionCriteriaHolder.getWithdrawalProducts()) || !transactionCriteriaHolder2.getEnrollmentProducts().equals(transactionCriteriaHolder.getEnrollmentProducts()) || !transactionCriteriaHolder2.getCategories().equals(transactionCriteriaHolder.getCategories())) ? false : true;
    }

    public Object createInstance() {
        // The wrapped value must be a Class, as set by the Class constructor; it is passed to
        // MethodInvoker.newInstance.
        return MethodInvoker.newInstance((Class) this.value);
    }

    /**
     * startActivityForResult forwards to launchActivity. In this class launchActivity always
     * throws UnsupportedOperationException, unless a subclass overrides it.
     */
    public void startActivityForResult(Intent intent, int i) {
        launchActivity(intent, i);
    }

    public void launchActivity(Intent intent, int i) {
        throw new UnsupportedOperationException("Not supported for common Context class. Try to use ActivityStartActivityContext");
    }

    @Override // javax.inject.Provider
    public Object get() {
        return this.value;
    }

    public ValueWrapper(View view, View view2) {
        this.value = view2;
    }

    public ValueWrapper(Class cls) {
        // A null class is rejected by Guava's checkNotNull with the given message; the Context
        // constructor does the same for a null context.
        Preconditions.checkNotNull(cls, "instance class must be not null");
        this.value = cls;
    }

    public ValueWrapper(Context context) {
        Preconditions.checkNotNull(context, "context must be not null");
        this.value = context;
    }

    /**
     * This Object constructor stores its argument with no null check.
     */
    public ValueWrapper(Object obj) {
        this.value = obj;
    }
}
