package unnamed;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Method;

/**
 * Binds a method marked with OnPageChange to the ViewPager whose id the annotation holds: the
 * method is called with the position of each page the pager selects.
 */
public final class PageChangeBinder extends AnnotationHandlerBase<OnPageChange> {
    public PageChangeBinder(Class cls) {
        super(cls);
    }

    @Override
    public final void processMethod(Object target, Method method, OnPageChange annotation, BindingContext.Listener listener, MockStubRegistry registry) {
        ViewPager pager = (ViewPager) InjectorHelper.findView(listener, annotation.value());
        Class[] parameterTypes = {Integer.TYPE};
        final ViewPager.OnPageChangeListener delegate = (ViewPager.OnPageChangeListener) InjectorHelper.createProxy(target, method,
                MethodInvoker.findMethod(ViewPager.OnPageChangeListener.class, "onPageSelected", parameterTypes), registry);
        // The proxy would answer every page callback, so only onPageSelected is passed on.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                delegate.onPageSelected(position);
            }
        });
    }
}
