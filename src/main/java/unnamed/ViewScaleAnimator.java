/*
 * Holds unrelated helpers behind one class: a five-string concatenation, an unmodifiable map copy,
 * an animation callback that scales a view evenly, a mapper that builds a ServiceAdapter, and a
 * predicate that checks a list for TRUE.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ViewScaleAnimator implements ResultPredicate, Mapper, ViewAnimationUpdater.UpdateCallback {
    /**
     * Example: concat("a","b","c","d","e") gives a StringBuilder holding "abcde", which the caller
     * can keep appending to.
     */
    public static StringBuilder concat(String str, String str2, String str3, String str4, String str5) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.append(str5);
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        // The map is copied first, so later changes to the argument do not show in the returned
        // view.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    @Override // unnamed.ViewAnimationUpdater.UpdateCallback
    public final void onViewUpdated(ValueAnimator valueAnimator, View view) {
        // The animated value must be a Float, or the cast throws; setting the same value on both
        // axes keeps the view's proportions.
        Float f = (Float) valueAnimator.getAnimatedValue();
        view.setScaleX(f);
        view.setScaleY(f);
    }

    @Override // unnamed.Mapper
    public final Object map(TypeRegistry typeRegistry) {
        Set collect = typeRegistry.collect(DependencyKey.of(Marker.class));
        ServiceLocator serviceLocator = ServiceLocator.instance;
        // ServiceLocator.instance is read again inside the lock, so threads that race past the
        // first null check create only one instance.
        if (serviceLocator == null) {
            synchronized (ServiceLocator.class) {
                serviceLocator = ServiceLocator.instance;
                if (serviceLocator == null) {
                    serviceLocator = new ServiceLocator();
                    ServiceLocator.instance = serviceLocator;
                }
            }
        }
        return new ServiceAdapter(collect, serviceLocator);
    }

    @Override // unnamed.ResultPredicate
    public final Object test(Object obj) {
        // Example: [false, true] gives true, and an empty list gives false.
        return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
    }
}
