/*
 * Works out which parameters of an operation depend on a given parameter, and also serves as a
 * binding for a PIN entry layout. The four Object fields are reused by construction path: the
 * operation constructor stores the operation metadata plus two expression caches taken from shared
 * storage and leaves filter null, while the view constructors and inflate store views in them.
 * filterParameters casts those fields to metadata, maps and a HashSet, so it needs an instance
 * built by the operation constructor, with filter either null or set to a set of parameters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Preconditions;
import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.operation.ComputedPropertiesMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.PropertyMto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.operation.ui.OperationErrorTextView;
import ru.belnovia.dbo.client.android.ui.pin.indicator.InputPinVisualiser;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardImpl;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.DisableSupportViewPager;

public final class OperationFormBinding {
    /**
     * Optional parameter set: null means no filtering; otherwise only members get dependents, and
     * only members are kept among them.
     */
    public Object filter;
    public final Object operation;
    public final Object values;
    public final Object computed;

    /**
     * Inflates the layout unattached, then adds it to parent; lookups run in a fixed order and the
     * first missing view ends in a NullPointerException naming its resource.
     */
    public static OperationFormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View edgetoEdge = inflater.inflate(2131558534, parent, false);
        parent.addView(edgetoEdge);
        // id is updated before each lookup so the error message names the view that failed.
        int id = 2131362178;
        OperationErrorTextView operationErrorTextView = (OperationErrorTextView) ViewFinder.findViewByIdRecursive(2131362178, edgetoEdge);
        if (operationErrorTextView != null) {
            id = 2131362578;
            InputPinVisualiser InputPinVisualiser = (InputPinVisualiser) ViewFinder.findViewByIdRecursive(2131362578, edgetoEdge);
            if (InputPinVisualiser != null) {
                id = 2131362581;
                PinKeyboardImpl pinKeyboardImpl = (PinKeyboardImpl) ViewFinder.findViewByIdRecursive(2131362581, edgetoEdge);
                if (pinKeyboardImpl != null) {
                    id = 2131362582;
                    CustomStateTextView customStateTextView = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362582, edgetoEdge);
                    if (customStateTextView != null) {
                        LinearLayout root = (LinearLayout) edgetoEdge;
                        return new OperationFormBinding(operationErrorTextView,
                                InputPinVisualiser, pinKeyboardImpl, customStateTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(edgetoEdge.getResources().getResourceName(id)));
    }
    /**
     * Returns, in the operation's parameter order, each parameter that containsParameterId finds
     * in any expression of the given parameter P. Example: with parameters A, B, C, where P's
     * value expression mentions B and one property expression mentions C, the result is [B, C];
     * with filter {P, C} it is [C].
     */
    public List filterParameters(Object obj) {
        ParameterMetaMto parameter = (ParameterMetaMto) obj;
        HashSet hashSet = (HashSet) this.filter;
        // A parameter outside a non-null filter gets an empty result before any expression is
        // checked.
        if (hashSet != null && !hashSet.contains(parameter)) {
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = Arrays.asList(((OperationMetaMto) operation).getParameters()).iterator();
        while (it.hasNext()) {
            ParameterMetaMto parameter2 = (ParameterMetaMto) it.next();
            // The computed properties are dereferenced below, so they must be non-null; they are
            // read again for each candidate.
            ComputedPropertiesMto computedProperties = parameter.getComputedProperties();
            boolean dependent = true;
            Map map = (Map) computed;
            Map map2 = (Map) values;
            // Checks the six computed expressions in order, skipping null ones; the first that
            // mentions the candidate leaves it dependent and skips the rest, including the
            // property loop.
            if (computedProperties.getValue() == null || !OperationUiHelper.containsParameterId(computedProperties.getValue(), parameter2, map, map2)) {
                if (computedProperties.getDescription() == null || !OperationUiHelper.containsParameterId(computedProperties.getDescription(), parameter2, map, map2)) {
                    if (computedProperties.getLabel() == null || !OperationUiHelper.containsParameterId(computedProperties.getLabel(), parameter2, map, map2)) {
                        if (computedProperties.getHidden() == null || !OperationUiHelper.containsParameterId(computedProperties.getHidden(), parameter2, map, map2)) {
                            if (computedProperties.getReadOnly() == null || !OperationUiHelper.containsParameterId(computedProperties.getReadOnly(), parameter2, map, map2)) {
                                if (computedProperties.getRequired() == null || !OperationUiHelper.containsParameterId(computedProperties.getRequired(), parameter2, map, map2)) {
                                    // Reached only when no computed expression matched, so the
                                    // flag now depends on property expressions alone.
                                    dependent = false;
                                    for (PropertyMto propertyMto : parameter.getProperties()) {
                                        if (propertyMto.isExpression()) {
                                            // Uses |= instead of stopping early, so every
                                            // expression property is evaluated; properties that
                                            // are not expressions are ignored.
                                            dependent |= OperationUiHelper.containsParameterId(propertyMto.getExpression(), parameter2, map, map2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (dependent) {
                arrayList.add(parameter2);
            }
        }
        // Intersecting with the filter last keeps the operation's parameter order.
        if (hashSet != null) {
            arrayList.retainAll(hashSet);
        }
        return arrayList;
    }
    public OperationFormBinding(TabLayout tabLayout, CustomStateTextView titleView, ProgressPanel progressPanel, DisableSupportViewPager viewPager) {
        this.operation = tabLayout;
        this.filter = titleView;
        this.computed = progressPanel;
        this.values = viewPager;
    }

    public OperationFormBinding(OperationErrorTextView operationErrorTextView, InputPinVisualiser pinVisualiser, PinKeyboardImpl pinKeyboardImpl, CustomStateTextView customStateTextView) {
        this.operation = operationErrorTextView;
        this.computed = pinVisualiser;
        this.values = pinKeyboardImpl;
        this.filter = customStateTextView;
    }

    public OperationFormBinding(ContextSource contextSource, OperationMetaMto operationMto) {
        Preconditions.checkNotNull(contextSource, "operation must not be null!");
        Preconditions.checkNotNull(operationMto, "OperationMetaMto must not be null!");
        // computed is the parameter visitor cache kept in the same storage.
        this.computed = OperationUiHelper.getParameterVisitorCache(contextSource.getStorage());
        KeyValueStore store = contextSource.getStorage();
        // The expression cache lives in shared storage and is created and stored on first use, so
        // later instances on the same storage reuse the same map.
        Map map = (Map) store.getValue(OperationUiHelper.EXPRESSION_CACHE_KEY);
        if (map == null) {
            map = new HashMap();
            store.putValue(OperationUiHelper.EXPRESSION_CACHE_KEY, map);
        }
        this.values = map;
        this.operation = operationMto;
    }
}
